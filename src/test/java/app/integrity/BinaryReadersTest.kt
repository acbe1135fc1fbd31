package app.integrity

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.cert.CertificateFactory
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class BinaryReadersTest {

	@get:Rule
	val folder = TemporaryFolder()

	private fun file(bytes: ByteArray): File = folder.newFile().apply { writeBytes(bytes) }

	/** A 64-bit ELF whose sections are: null, a string table, the section-name table, a program-data section. */
	private fun elf(order: ByteOrder, strings: String, names: String, data: String): ByteArray {
		val tables = listOf(strings, names, data).map { it.toByteArray() }
		val shoff = 64 + tables.sumOf { it.size }
		val out = ByteBuffer.allocate(shoff + 4 * 64).order(order)
		out.put(byteArrayOf(0x7f, 'E'.code.toByte(), 'L'.code.toByte(), 'F'.code.toByte(), 2,
			if (order == ByteOrder.LITTLE_ENDIAN) 1 else 2, 1))
		out.position(40); out.putLong(shoff.toLong())
		out.position(58); out.putShort(64); out.putShort(4); out.putShort(2)
		out.position(64); tables.forEach { out.put(it) }
		var offset = 64L
		listOf(3, 3, 1).forEachIndexed { i, type ->
			out.position(shoff + (i + 1) * 64 + 4); out.putInt(type)
			out.position(shoff + (i + 1) * 64 + 24); out.putLong(offset); out.putLong(tables[i].size.toLong())
			offset += tables[i].size
		}
		return out.array()
	}

	private fun keys(vararg patterns: String) = patterns.map { DigestKey(it.toByteArray()) }.toTypedArray()

	@Test
	fun indexReaderFindsPatternsInStringTablesOnly() {
		for (order in listOf(ByteOrder.LITTLE_ENDIAN, ByteOrder.BIG_ENDIAN)) {
			val binary = file(elf(order, "libc.so\u0000aaab\u0000frida-agent\u0000", "xposed\u0000", "zygisk"))
			assertEquals(2, BinaryIndexReader().readEntries(binary, keys("xposed", "zygisk", "agent")))
			// a partial match falls back to the pattern's repeated prefix
			assertEquals(0, BinaryIndexReader().readEntries(binary, keys("aab")))
			// the section-name table and other section types are not searched
			assertEquals(-1, BinaryIndexReader().readEntries(binary, keys("xposed", "zygisk")))
		}
		assertEquals(-1, BinaryIndexReader().readEntries(file("not an ELF file".toByteArray()), keys("ELF")))
		assertEquals(-1, BinaryIndexReader().readEntries(File(folder.root, "missing"), keys("x")))
	}

	private fun le(size: Int) = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)

	/** Entries, an APK signing block with two ID-value pairs, a central directory, an end record with a comment. */
	private fun apk(cdOffsetShift: Int = 0, magic: String = "APK Sig Block 42", zip64: Boolean = false): ByteArray {
		val pairs = le(29).putLong(7).putInt(0x7109871a).put(byteArrayOf(1, 2, 3))
			.putLong(6).putInt(0xf05368c0.toInt()).put(byteArrayOf(7, 8)).array()
		val size = pairs.size + 24L
		val block = le(size.toInt() + 8).putLong(size).put(pairs).putLong(size).put(magic.toByteArray()).array()
		// a ZIP64 locator takes the 20 bytes before the end record
		val cd = if (zip64) le(20).putInt(0x07064b50).array() else ByteArray(10)
		val eocd = le(24).putInt(0x06054b50).putLong(0).putInt(cd.size).putInt(16 + block.size + cdOffsetShift)
			.putShort(2).put("hi".toByteArray()).array()
		return ByteArray(16) + block + cd + eocd
	}

	private fun open(bytes: ByteArray, id: Int) = RandomAccessFile(file(bytes), "r").use { NetUtils.openSignedEntry(it, id) }

	@Test
	fun openSignedEntryFindsTheBlockById() {
		val result = open(apk(), 0xf05368c0.toInt())
		assertArrayEquals(byteArrayOf(7, 8), ByteArray(result.block.remaining()).also { result.block.get(it) })
		assertEquals(listOf(16L, 77L, 87L), listOf(result.signingBlockOffset, result.centralDirOffset, result.endRecordOffset))
	}

	@Test
	fun openSignedEntryRejectsBrokenArchives() {
		// unknown ID, central directory not ending at the end record, no signing block magic, no end record, ZIP64
		val broken = listOf(apk() to 0x1234, apk(cdOffsetShift = 1) to 0x7109871a,
			apk(magic = "APK Sig Block 43") to 0x7109871a, ByteArray(40) to 0x7109871a, apk(zip64 = true) to 0x7109871a)
		for ((bytes, id) in broken) {
			try {
				open(bytes, id)
				throw AssertionError("opened")
			} catch (expected: DecodeException) {
			}
		}
	}

	private val cert = Base64.getDecoder().decode(
		"MIIBbTCCAROgAwIBAgIUfvrgkmxZ5/aWOUeCgU+sVx/IrQMwCgYIKoZIzj0EAwIwDDEKMAgGA1UEAwwBdDAeFw0yNjEyMTcxMTMyMzlaFw0yNjEy" +
		"MTgxMTMyMzlaMAwxCjAIBgNVBAMMAXQwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAAQHopRqJ0BsL8e21grB4uqT5lntDWCIsASBaKfBnqyLUMjn" +
		"M7henQm++MFUVJuJyR5nDppSrIVhwyD8m2dvkn3po1MwUTAdBgNVHQ4EFgQUB0GD8jn94FUV8iJJtcNAVgU+bgAwHwYDVR0jBBgwFoAUB0GD8jn9" +
		"4FUV8iJJtcNAVgU+bgAwDwYDVR0TAQH/BAUwAwEB/zAKBggqhkjOPQQDAgNIADBFAiEA7E84HJDOObrDXfwA+/JZr9bG0RK2AgLeZml7feIa+toC" +
		"IBj/mJyILJs2E2yXzPky+HtP0ZSRl4khcAnU+pimjVJN")

	private fun prefixed(vararg parts: ByteArray): ByteArray =
		parts.fold(ByteArray(0)) { all, part -> all + le(4).putInt(part.size).array() + part }

	/** A signer: signed data (digests, certificates), the SDK range when extended, signatures. */
	private fun signer(certificate: ByteArray, extended: Boolean): ByteBuffer {
		val signedData = prefixed(prefixed(), prefixed(certificate))
		val range = if (extended) le(8).putInt(24).putInt(34).array() else ByteArray(0)
		return ByteBuffer.wrap(prefixed(signedData) + range + prefixed(ByteArray(3))).order(ByteOrder.LITTLE_ENDIAN)
	}

	@Test
	fun parseCertificatesReadsSignerCertificates() {
		val factory = CertificateFactory.getInstance("X.509")
		for ((version, extended) in listOf(CertificateVersion.STANDARD to false, CertificateVersion.EXTENDED to true)) {
			val certs = NetUtils.parseCertificates(signer(cert, extended), factory, version)
			assertEquals(1, certs.size)
			assertArrayEquals(cert, certs[0].encoded)
			assertTrue(certs[0].subjectDN.name.contains("CN=t"))
		}
		try {
			NetUtils.parseCertificates(signer(cert.copyOf(40), false), factory, CertificateVersion.STANDARD)
			throw AssertionError("parsed a broken certificate")
		} catch (expected: SecurityException) {
		}
		try {
			NetUtils.parseCertificates(ByteBuffer.wrap(le(4).putInt(99).array()).order(ByteOrder.LITTLE_ENDIAN), factory,
				CertificateVersion.STANDARD)
			throw AssertionError("read past the buffer")
		} catch (expected: IOException) {
		}
	}

	@Test
	fun appContextPackagesAndElapsedRatio() {
		val context: Context = RuntimeEnvironment.getApplication()
		AppContextHolder.appContext = null
		assertSame(context, NetUtils.getAppContext())
		assertTrue(PackageNameEnumeration(context).toList().contains(context.packageName))
		assertTrue((PackageInfoEnumeration(context).toList() as List<*>).any { (it as android.content.pm.PackageInfo).packageName == context.packageName })
		RapidClock.defaultRatio = 0f
		NetUtils.addElapsed(50f)
		NetUtils.addElapsed(20f)
		assertEquals(6f, RapidClock.defaultRatio, 0f)
	}
}
