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
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class PushTest {

	private val app: Application = RuntimeEnvironment.getApplication()

	@Before
	fun start() {
		PushTasks.awaitIdle()
		LocalServer.start()
		UPNSJobService.stop()
	}

	private val servers = mutableListOf<HttpServer>()

	@After
	fun stop() {
		UPNSJobService.stop()
		servers.forEach { it.stop(0) }
	}

	// A push server that answers each path with the given text, set as the app's push server
	private fun pushServer(vararg answers: Pair<String, String>) {
		val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
		server.createContext("/") { exchange ->
			val bytes = answers.toMap()[exchange.requestURI.path].orEmpty().toByteArray()
			exchange.sendResponseHeaders(200, bytes.size.toLong())
			exchange.responseBody.use { it.write(bytes) }
		}
		server.start()
		servers += server
		PushUtils.setStringToStorage("RECEIVER_SERVER_URL", "http://127.0.0.1:${server.address.port}/", app)
		PushUtils.setStringToStorage("API_TYPE", "UPNS", app)
	}

	private fun header(code: String) = """{"HEADER":{"RESULT_CODE":"$code","RESULT_BODY":""},"BODY":[{"AUTHKEY":"key"}]}"""

	// the result the push library reports to the app
	private fun completed(): JSONObject {
		val end = System.currentTimeMillis() + 5000
		while (System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper()
			shadowOf(app).broadcastIntents.firstOrNull { it.action == PushManager.getCompletedAction(app) }?.let { return JSONObject(it.getStringExtra("RESULT")!!) }
			Thread.sleep(10)
		}
		throw AssertionError("no result reported")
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

	// The registration is refused again after the key was fetched anew: the refusal is reported, not dropped.
	@Test
	fun registrationRefusedWithANewKeyIsReported() {
		pushServer("/asking_authorization.ctl" to header("0000"), "/new_rcv_register_service_and_user.ctl" to header("40100"))
		PushManager.getInstance().registerPushService(app)
		assertEquals("40100", completed().getString("RESULT_CODE"))
	}

	// A read confirmation answered with a page that is not JSON is reported as failed.
	@Test
	fun readConfirmationAnsweredWithoutJsonFails() {
		pushServer("/rcv_register_send_result.ctl" to "<html>busy</html>")
		PushManager.getInstance().pushMessageReadConfirm(app, """{"seqno":"1"}""")
		assertEquals("600", completed().getString("RESULT_CODE"))
	}
}
