package com.quarenex.localpayplatform.push

import android.app.Application
import android.app.NotificationManager
import android.content.DialogInterface
import app.integrity.CustomDialog
import app.integrity.SettingsHolder
import org.robolectric.shadows.ShadowDialog
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.quarenex.common.webkit.CallBackFunction
import com.quarenex.localpayplatform.activities.LocalPayWebActivity
import m.client.push.library.PushManager
import m.client.push.library.service.PushTasks
import m.client.push.library.service.UPNSJobService
import m.client.push.library.utils.PushUtils
import localserver.LocalServer
import m.client.push.library.network.PushNetworkManager
import java.net.URLEncoder
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PushTest {

	private val app: Application = RuntimeEnvironment.getApplication()

	@Before
	fun start() {
		PushTasks.awaitIdle()
		LocalServer.start()
		UPNSJobService.stop()
	}

	@After
	fun stop() {
		UPNSJobService.stop()
	}

	// a message posted to the push server, as the vendor's send call posts it
	private fun send(seq: String, key: String, link: String) = PushNetworkManager().post(System.getProperty("localpay.push.server") + "rcv_register_message.ctl",
		mapOf("MESSAGE" to URLEncoder.encode("title $seq", "UTF-8"), "RESERVEDATE" to "20260101120000", "EXT" to JSONObject().put("TT_KEY", key)
			.put("LNK_TCD", "URL").put("LNK_VL", link).put("EXP", "text $seq").put("IMG", "").put("BX_F", "Y").put("PUP_F", "Y").put("TP", "N").toString()), app)

	private fun open() = Robolectric.buildActivity(LocalPayWebActivity::class.java, Intent().putExtra("", "http://127.0.0.1:18080/main")).setup().get()

	private fun call(activity: LocalPayWebActivity, name: String, data: String = ""): String {
		var answer: String? = null
		activity.binding.webView.handleCall(name, data, object : CallBackFunction {
			override fun onCallBack(data: String?) {
				answer = data
			}
		})
		val end = System.currentTimeMillis() + 5000
		while (answer == null && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper()
			Thread.sleep(10)
		}
		return answer!!
	}

	@Test
	fun registersDeviceAndUserWithThePushServer() {
		PushManager.getInstance().initPushServer(app)
		PushManager.getInstance().registerPushService(app)
		val end = System.currentTimeMillis() + 5000
		while (!UPNSJobService.getInstance().isConnected() && System.currentTimeMillis() < end) Thread.sleep(10)
		assertEquals(listOf("/asking_authorization.ctl", "/new_rcv_register_service_and_user.ctl"), LocalServer.received.map { it.getString("path") })
		val psid = PushManager.getInstance().getPushPsid(app)
		assertEquals(app.packageName, LocalServer.devices.getJSONObject(psid).getString("APP_ID"))
		assertTrue(PushUtils.getStringFromStorage("UPNS_SERVER_URL", app).startsWith("tcp://127.0.0.1:"))
	}

	// Two messages posted to the push server: each is notified, and the pop-up of the second opens the web screen.
	@Test
	fun deliveredMessagesAreNotifiedAndPoppedUp() {
		PushManager.getInstance().initPushServer(app)
		val activity = open()
		PushManager.getInstance().startPushService(app)
		send("1", "1001", "http://127.0.0.1:18080/event/1")
		send("2", "1002", "http://127.0.0.1:18080/event/2")
		ShadowLooper.idleMainLooper()
		val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
		assertEquals(listOf("title 1", "title 2"), notifications.map { shadowOf(it).contentTitle.toString() }.sorted())
		val popups = generateSequence { shadowOf(app).nextStartedActivity }.toList()
		assertTrue(popups.all { it.component!!.className == PushPopupActivity::class.java.name })
		assertEquals(listOf("1", "2"), popups.map { it.getParcelableExtra<PushInfo>(PushPopupActivity.EXTRA_PUSH_INFO)!!.seqNo!! }.sorted())
	}

	// The page's agreement calls go to the app's server, which answers the agreement it was sent.
	@Test
	fun pushAgreementIsRegisteredAndReadBack() {
		val activity = open()
		call(activity, "shpa_registerPushAgree", """{"agree":"Y"}""")
		assertEquals("""{"agree":"Y"}""", call(activity, "shpa_getPushAgreeInfo"))
	}
}
