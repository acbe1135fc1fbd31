package com.quarenex.localpayplatform.activities

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.integrity.AppUtils
import com.quarenex.common.webkit.CallBackFunction
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LocalPayWebActivityTest {

	private fun open(intent: Intent = Intent()) =
		Robolectric.buildActivity(LocalPayWebActivity::class.java, intent.putExtra("", "http://127.0.0.1:18080/main")).setup()

	// Calls a handler by name on the activity's BridgeWebView, as the page does, and returns what the callback got.
	private fun call(activity: LocalPayWebActivity, name: String, data: String = ""): String? {
		var answer: String? = null
		activity.binding.webView.handleCall(name, data, object : CallBackFunction {
			override fun onCallBack(data: String?) {
				answer = data
			}
		})
		ShadowLooper.idleMainLooper()
		return answer
	}

	private fun res(answer: String?) = JSONObject(answer!!).getString("res")

	@Test
	fun loadsTheUrlAndAnswersAppAndDeviceInfo() {
		val activity = open().get()
		assertEquals("http://127.0.0.1:18080/main", shadowOf(activity.binding.webView).lastLoadedUrl)
		assertEquals(AppUtils.getAppVersionName(), res(call(activity, "shpa_appVersion")))
		assertEquals(activity.packageName, JSONObject(call(activity, "shpa_getAppInfo")!!).getString("packageName"))
		assertEquals("android", JSONObject(call(activity, "shpa_getDeviceInfo")!!).getString("os"))
	}

	@Test
	fun preferencesSetThenGet() {
		val activity = open().get()
		assertEquals("Y", res(call(activity, "shpa_setPreferences", """{"autoLogin":"Y","lang":"ko"}""")))
		assertEquals("ko", JSONObject(call(activity, "shpa_getPreferences", """{"lang":""}""")!!).getString("lang"))
		call(activity, "shpa_setAuthKey", "k-123")
		assertEquals("k-123", res(call(activity, "shpa_getAuthKey")))
	}

	@Test
	fun clearCacheToastAndIndicator() {
		val activity = open().get()
		assertEquals("Y", res(call(activity, "shpa_clearCache")))
		call(activity, "shpa_showToast", "saved")
		assertEquals("saved", ShadowToast.getTextOfLatestToast())
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().duration)
		call(activity, "shpa_startIndicator")
		assertTrue(activity.progress.isShowing)
		call(activity, "shpa_stopIndicator")
		assertTrue(!activity.progress.isShowing)
	}

	@Test
	fun pageCallIsAnsweredInThePage() {
		val activity = open().get()
		val page = shadowOf(activity.binding.webView)
		val bridge = page.getJavascriptInterface("BridgeNative")
		bridge.javaClass.getMethod("callHandler", String::class.java, String::class.java, String::class.java)
			.apply { isAccessible = true }.invoke(bridge, "shpa_checkDeviceSecure", "", "cb_1")
		ShadowLooper.idleMainLooper()
		assertTrue(page.lastEvaluatedJavascript.contains("\"responseId\":\"cb_1\""))
	}

	@Test
	fun unknownNameGoesToTheDefaultHandler() {
		val activity = open().get()
		assertEquals("", call(activity, "no_such_handler"))
	}

	@Test
	fun webviewCloseFinishes() {
		val activity = open().get()
		assertEquals("Y", res(call(activity, "shpa_webviewClose")))
		assertTrue(activity.isFinishing)
	}

	@Test
	fun payRedirectWithNoAppToOpenItAnswersN() {
		val activity = open().get()
		shadowOf(activity.application).checkActivities(true)
		assertEquals("N", res(call(activity, "shpa_extendReqCon", """{"url":"nopayapp://pay"}""")))
	}

	@Test
	fun popupClosedWithUrlLoadsItInTheOpener() {
		val opener = open().get()
		call(opener, "shpa_openBrowser", """{"url":"http://127.0.0.1:18080/popup"}""")
		val started = shadowOf(opener).nextStartedActivityForResult
		assertEquals(LocalPayWebActivity::class.java.name, started.intent.component!!.className)

		val popup = Robolectric.buildActivity(LocalPayWebActivity::class.java, started.intent).setup().get()
		assertEquals(View.VISIBLE, popup.binding.closeButton.visibility)
		call(popup, "shpa_webviewCloseWithAppUrl", """{"url":"http://127.0.0.1:18080/next"}""")
		shadowOf(opener).receiveResult(started.intent, shadowOf(popup).resultCode, shadowOf(popup).resultIntent)
		assertEquals("http://127.0.0.1:18080/next", shadowOf(opener.binding.webView).lastLoadedUrl)
	}
}
