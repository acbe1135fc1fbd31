package com.quarenex.localpayplatform.activities

import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Bundle
import android.os.Message
import app.integrity.MessageHandler
import com.quarenex.common.webkit.CallBackFunction
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FidoBridgeTest {

	private val answers = ArrayList<String?>()
	private val callback = object : CallBackFunction {
		override fun onCallBack(data: String?) {
			answers.add(data)
		}
	}

	private fun open() =
		Robolectric.buildActivity(LocalPayWebActivity::class.java, Intent().putExtra("", "http://127.0.0.1:18080/main")).setup().get()

	// Calls a handler by name on the web screen's bridge and waits (the init-info request runs off the main thread) for its answer.
	private fun call(activity: LocalPayWebActivity, name: String): String? {
		answers.clear()
		activity.binding.webView.handleCall(name, "", callback)
		for (i in 0 until 200) {
			ShadowLooper.idleMainLooper()
			if (answers.isNotEmpty()) break
			Thread.sleep(20)
		}
		return answers.firstOrNull()
	}

	private fun value(answer: String?) = JSONObject(answer!!).getString("")

	@Test
	fun eachFidoRequestIsAnsweredWhenTheInitInfoRequestFails() {
		val activity = open()
		for (name in listOf("shpa_reqFidoRegister", "shpa_reqFidoAuth", "shpa_reqFidoUnRegister", "shpa_reqFidoAuth", "shpa_registTouchID", "shpa_isSupportDevice")) {
			assertEquals(name, "", value(call(activity, name)))
			assertFalse(activity.progress.isShowing)
		}
	}

	@Test
	fun touchIdStateFollowsTheBiometricPermissionAndEnrolment() {
		val activity = open()
		assertEquals("N", JSONObject(call(activity, "shpa_isTouchIDRegisterDevice")!!).getString("res"))
		shadowOf(activity.application).grantPermissions("")
		Shadow.extract<ShadowBiometricManager>(activity.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
		assertEquals("Y", JSONObject(call(activity, "shpa_isTouchIDRegisterDevice")!!).getString("res"))
		assertEquals("Y", JSONObject(call(activity, "shpa_isUserRegisterTouchID")!!).getString("res"))
	}

	// The authenticator's result codes, as the SDK posts them, reach the page as the codes the page knows.
	@Test
	fun authenticatorFailureCodesReachThePage() {
		val activity = open()
		val controller = activity.payController
		activity.mCallbackFunction = callback
		val results = MessageHandler(controller, activity.mainLooper)
		val cases = listOf(
			Triple(controller.registerRequestCode, 243, "-15"), Triple(controller.registerRequestCode, 9003, "3"),
			Triple(controller.registerRequestCode, 239, "1"), Triple(controller.registerRequestCode, 500, "-20"),
			Triple(controller.signRequestCode, 241, "-15"), Triple(controller.signRequestCode, 9003, "3"),
			Triple(controller.authRequestCode, 77, "77")
		)
		for ((what, code, expected) in cases) {
			answers.clear()
			results.sendMessage(Message.obtain(results, what).apply { data = Bundle().apply { putInt("", code) } })
			ShadowLooper.idleMainLooper()
			assertEquals("$what/$code", expected, value(answers.single()))
		}
	}
}
