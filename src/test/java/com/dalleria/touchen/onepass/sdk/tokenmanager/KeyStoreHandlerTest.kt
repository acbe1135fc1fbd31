package com.dalleria.touchen.onepass.sdk.tokenmanager

import com.dalleria.common.error.OPException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KeyStoreHandlerTest {

	private fun code(block: () -> Unit): Int = try {
		block()
		0
	} catch (e: OPException) {
		e.errorCode
	}

	@Test
	fun reportsEachFailureWithItsCode() {
		// No Android key store on the host: the key can't be made and every key operation fails with its own code.
		val handler = KeyStoreHandler(RuntimeEnvironment.getApplication(), true)
		assertFalse(handler.ensureKey())
		assertEquals(6078, code { handler.publicKey2 })
		assertEquals(6077, code { handler.privateKey2 })
		assertEquals(6075, code { handler.encrypt(byteArrayOf(1)) })
		// decrypt hands on the private-key failure as it is
		assertEquals(6077, code { handler.decrypt(byteArrayOf(1)) })
		assertNull(KeyStoreHandler.encryptWithKey(byteArrayOf(1), ByteArray(0)))
		assertEquals(6075, code { KeyStoreHandler.encryptWithKey(byteArrayOf(1), byteArrayOf(1)) })
		assertEquals(6074, code { handler.decryptWithKey(byteArrayOf(1), byteArrayOf(1)) })
	}
}
