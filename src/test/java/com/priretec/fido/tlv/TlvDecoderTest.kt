package com.priretec.fido.tlv

import com.priretec.fido.tlv.common.TlvException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TlvDecoderTest {

	private fun tlv(tag: Int, vararg value: Byte) =
		byteArrayOf(tag.toByte(), (tag shr 8).toByte(), value.size.toByte(), (value.size shr 8).toByte()) + value

	private fun tlv(tag: Int, vararg items: ByteArray) = tlv(tag, *items.reduce { a, b -> a + b })

	private val aaid = tlv(0x2E0B, *"ABCD#0001".toByteArray())
	private val info = tlv(0x2E0E, 1, 0, 1, 2, 0, 3, 1)
	private val counters = tlv(0x2E0D, 5, 0, 0, 0, 7, 0, 0, 0)
	private val krd = tlv(0x3E03, aaid, info, tlv(0x2E0A, 9, 9), tlv(0x2E09, 1, 2, 3), counters, tlv(0x2E0C, 4, 4))

	private fun assertion(vararg parts: ByteArray) = tlv(0x3E01, *parts)

	@Test
	fun decodesRegistrationAssertion() {
		val full = tlv(0x3E07, tlv(0x2E06, 6, 6), tlv(0x2E05, 1), tlv(0x2E05, 2, 2))
		val res = TlvDecoder().decode(assertion(krd, full))
		assertArrayEquals("ABCD#0001".toByteArray(), res.aaid)
		assertEquals(1.toShort(), res.authenticatorVersion)
		assertEquals(2.toShort(), res.signatureAlgAndEncoding)
		assertEquals(0x0103.toShort(), res.publicKeyAlgAndEncoding)
		assertEquals(5, res.signCounter)
		assertEquals(7, res.regCounter)
		assertArrayEquals(byteArrayOf(1, 2, 3), res.keyId)
		assertArrayEquals(krd, res.krd)
		assertArrayEquals(byteArrayOf(6, 6), res.signature)
		assertTrue(res.isFullAttestation)
		assertEquals(2, res.attestationCerts.size)
		assertArrayEquals(byteArrayOf(2, 2), res.attestationCerts[1])
	}

	private fun rejects(data: ByteArray) {
		try {
			TlvDecoder().decode(data)
			throw AssertionError("decoded")
		} catch (expected: TlvException) {
		}
	}

	@Test
	fun rejectsMalformedAssertions() {
		val surrogate = tlv(0x3E08, tlv(0x2E06, 6))
		// wrong outer tag, length past the data, missing signature block, certificate in surrogate attestation,
		// repeated tag, unknown critical tag
		rejects(tlv(0x3E02, krd, surrogate))
		rejects(assertion(krd, surrogate).copyOf(20))
		rejects(assertion(krd))
		rejects(assertion(krd, tlv(0x3E08, tlv(0x2E06, 6), tlv(0x2E05, 1))))
		rejects(assertion(krd, krd, surrogate))
		rejects(assertion(krd, tlv(0x2E7F, 0), surrogate))
		assertTrue(!TlvDecoder().decode(assertion(krd, surrogate)).isFullAttestation)
	}
}
