package com.quarenex.localpayplatform.activities

import android.app.Activity
import android.content.Intent
import android.webkit.JsResult
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import app.integrity.PaymentChromeClient
import app.integrity.PaymentResultBridge
import com.quarenex.common.webkit.CallBackFunction
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowJsResult
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PaymentActivityTest {

	private var answer: String? = null

	private fun web() =
		Robolectric.buildActivity(LocalPayWebActivity::class.java, Intent().putExtra("", "http://127.0.0.1:18080/main")).setup().get()

	private fun payment(intent: Intent) = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()

	@Test
	fun paymentResultIsAnsweredToThePage() {
		val opener = web()
		val order = """{"":{"amount":"1000"}}"""
		opener.binding.webView.handleCall("shpa_extendPayment", order, object : CallBackFunction {
			override fun onCallBack(data: String?) {
				answer = data
			}
		})
		val started = shadowOf(opener).nextStartedActivityForResult
		assertEquals(PaymentActivity::class.java.name, started.intent.component!!.className)
		assertEquals(order, started.intent.getStringExtra(""))

		// The payment page's result bridge closes the screen with its result.
		val pay = payment(Intent().putExtra("", """{"":""}"""))
		// The page has a script bridge: it loads no plain-HTTP content.
		assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, pay.webView!!.settings.mixedContentMode)
		PaymentResultBridge(pay).callback("paid")
		assertEquals(Activity.RESULT_OK, shadowOf(pay).resultCode)
		assertTrue(pay.isFinishing)
		shadowOf(opener).receiveResult(started.intent, shadowOf(pay).resultCode, shadowOf(pay).resultIntent)
		ShadowLooper.idleMainLooper()
		assertEquals("paid", JSONObject(answer!!).getString("res"))
	}

	@Test
	fun missingUrlFinishesAtOnceAndBackReturnsOk() {
		assertTrue(payment(Intent()).isFinishing)
		val pay = payment(Intent().putExtra("", """{"":""}"""))
		assertTrue(pay.isFinishing)
		pay.onBackPressed()
		assertEquals(Activity.RESULT_OK, shadowOf(pay).resultCode)
	}

	@Test
	fun pageAlertAndConfirmShowDialogs() {
		val pay = payment(Intent())
		var confirmed = false
		val alert = object : JsResult(object : JsResult.ResultReceiver {
			override fun onJsResultComplete(result: JsResult) {
				confirmed = result.result
			}
		}) {}
		val chrome = PaymentChromeClient(pay)
		assertTrue(chrome.onJsAlert(WebView(pay), "", "Paid", alert))
		(ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
		ShadowLooper.idleMainLooper()
		assertTrue(confirmed)
		val confirm = object : JsResult(null) {}
		assertTrue(chrome.onJsConfirm(WebView(pay), "", "Cancel payment?", confirm))
		(ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
		ShadowLooper.idleMainLooper()
		assertTrue(Shadow.extract<ShadowJsResult>(confirm).wasCancelled())
	}
}
