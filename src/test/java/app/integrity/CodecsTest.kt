package app.integrity

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.File
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class CodecsTest {

	@Test
	fun rangeCodecsWrapValuesIntoTheirRangeAndBack() {
		// ModCodec: [128, 2048) by 1921, multiples of 1921 to 0
		val mod = ModCodec()
		assertEquals(listOf(128, 2047, 0, 128, 2047), listOf(1, 1920, 1921, 1922, -1).map(mod::encode))
		assertEquals(listOf(1, 1920, 0), listOf(128, 2047, 0).map(mod::decode))
		// ModuloCodecA: [1, 128) by 127
		val a = ModuloCodecA()
		assertEquals(listOf(1, 127, 1, 127), listOf(0, 126, 127, -1).map(a::encode))
		assertEquals(126, a.decode(a.encode(126)))
		// ModuloCodecB: [2048, 65536) by 63488
		val b = ModuloCodecB()
		assertEquals(listOf(2048, 65535, 2048, 65535), listOf(0, 63487, 63488, -1).map(b::encode))
		assertEquals(63487, b.decode(b.encode(63487)))
	}

	@Test
	fun rangeCodecsAcceptOnlyTheirRange() {
		val mod = ModCodec()
		assertEquals(listOf(true, false, true, true, false, false), listOf(0, 127, 128, 2047, 2048, -1).map(mod::isValid))
		val a = ModuloCodecA()
		assertEquals(listOf(false, true, true, false), listOf(0, 1, 127, 128).map(a::isValid))
		val b = ModuloCodecB()
		assertEquals(listOf(false, true, true, false), listOf(2047, 2048, 65535, 65536).map(b::isValid))
	}

	@Test
	fun decryptingStreamDecryptsAndCountsTheWrappedBytes() {
		val key = SecretKeySpec(ByteArray(16) { it.toByte() }, "AES")
		val plain = "forty-two bytes of text to encrypt, padded".toByteArray()
		val sealed = Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, key) }.doFinal(plain)
		val stream = DecryptingInputStream(ByteArrayInputStream(sealed),
			Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(Cipher.DECRYPT_MODE, key) })
		assertEquals(sealed.size, stream.available())
		assertArrayEquals(plain, stream.readBytes())
	}

	@Test
	fun smallIteratorsAndTasks() {
		val items = ArrayIterator(arrayOf("a", "b"))
		assertEquals(listOf("a", "b"), items.iterator().asSequence().toList())
		assertFalse(items.hasNext())
		assertEquals(listOf("x", "y"), PathTokenEnumeration("x" + File.pathSeparator + "y").toList())
		try {
			PathTokenEnumeration(null)
			throw AssertionError("accepted null")
		} catch (expected: IllegalArgumentException) {
		}
		ReflectiveRunner.token = "abc"
		UpperCaseTask().run()
		assertEquals("ABC", ReflectiveRunner.placeholder)
		assertEquals(0x102L, NetUtils.readLongBytes(byteArrayOf(9, 0, 0, 0, 0, 0, 0, 1, 2), 1))
	}
}
