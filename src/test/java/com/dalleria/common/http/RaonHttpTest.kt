package com.dalleria.common.http

import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

@RunWith(RobolectricTestRunner::class)
class RaonHttpTest {

	// A self-signed certificate no trust store holds.
	private val der = Base64.decode("MIIBcDCCARWgAwIBAgIUNff7yH8HHFBVZYHFwzLHaq9o3/owCgYIKoZIzj0EAwIwDDEKMAgGA1UEAwwBdDAgFw0yNjEyMTcwODM2MjZaGA8yMTI2MTEyMzA4MzYyNlowDDEKMAgGA1UEAwwBdDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABJCtOWyt10Khya57wcmeynFyds/rG3f9kwB0a30cZCmZMLe1TObOzkIpGRZ70AGj7D1Kl2zdIqo++vSMNUToGbGjUzBRMB0GA1UdDgQWBBTfzMYZWgAigYCnr+Bt4SeJOlzR3DAfBgNVHSMEGDAWgBTfzMYZWgAigYCnr+Bt4SeJOlzR3DAPBgNVHRMBAf8EBTADAQH/MAoGCCqGSM49BAMCA0kAMEYCIQC4u5OxtlY30VSYqerhWqquMTXdH0YXyA/JmV+8GNo6kgIhAKpzPUxfWYXEF0ZEMeuRPHewzWNQRHM2SXYZexVIo5ej", Base64.DEFAULT)

	@Test
	fun bindsChannelToServerCertificate() {
		val binding = RaonChannelBinding()
		binding.bindChannel(der)
		val flags = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
		assertEquals(Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(der), flags), binding.serverEndPoint)
		val restored = RaonChannelBinding()
		restored.fromJson(binding.toJson())
		assertEquals(binding.serverEndPoint, restored.serverEndPoint)
		assertEquals(Base64.encodeToString(der, flags), restored.tlsServerCertificate)
	}

	@Test
	fun rejectsUntrustedServerCertificate() {
		val cert = CertificateFactory.getInstance("X.509").generateCertificate(ByteArrayInputStream(der)) as X509Certificate
		val manager = RaonTrustManager()
		assertTrue(manager.acceptedIssuers.isNotEmpty())
		try {
			manager.checkServerTrusted(arrayOf(cert), "ECDHE_ECDSA")
			throw AssertionError("trusted")
		} catch (expected: CertificateException) {
		}
	}
}
