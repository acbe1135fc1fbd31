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
import m.client.push.library.service.UPNSJobService
import m.client.push.library.utils.PushUtils
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONArray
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

	private val server = MockWebServer()
	private val app: Application = RuntimeEnvironment.getApplication()

	@Before
	fun start() {
		server.start()
		System.setProperty("localpay.push.server", server.url("/push/").toString())
		System.setProperty("localpay.server", server.url("/").toString())
	}

	@After
	fun stop() {
		server.shutdown()
		UPNSJobService.stop()
	}

	private fun ok(body: String) = MockResponse().setBody("""{"HEADER":{"RESULT_CODE":"0000","RESULT_BODY":""},"BODY":$body}""")

	private fun message(seq: String, key: String, link: String) = JSONObject().put("seqno", seq).put("message", "title $seq")
		.put("senddate", "20260101120000").put("ext", JSONObject().put("TT_KEY", key).put("LNK_TCD", "URL").put("LNK_VL", link)
			.put("EXP", "text $seq").put("IMG", "").put("BX_F", "Y").put("PUP_F", "Y").put("TP", "N")).toString()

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
		server.enqueue(ok("""[{"AUTHKEY":"auth-1"}]"""))
		server.enqueue(ok("""[{"AUTHKEY":"auth-1","PSID":"psid-9","UPNSIP":"127.0.0.1","PORT":"1883"}]"""))
		PushManager.getInstance().initPushServer(app)
		PushManager.getInstance().registerPushService(app)
		assertTrue(server.takeRequest().path!!.endsWith("/push/asking_authorization.ctl"))
		val register = server.takeRequest()
		assertTrue(register.path!!.endsWith("/push/new_rcv_register_service_and_user.ctl"))
		assertTrue(register.body.readUtf8().contains("APP_ID=" + app.packageName))
		val end = System.currentTimeMillis() + 5000
		while (!UPNSJobService.getInstance().isConnected() && System.currentTimeMillis() < end) Thread.sleep(10)
		assertEquals("psid-9", PushManager.getInstance().getPushPsid(app))
		assertEquals("tcp://127.0.0.1:1883", PushUtils.getStringFromStorage("UPNS_SERVER_URL", app))
	}

	// Two messages from the transport: each is notified, and the pop-up of the second opens the web screen.
	@Test
	fun deliveredMessagesAreNotifiedAndPoppedUp() {
		server.dispatcher = object : Dispatcher() {
			override fun dispatch(request: RecordedRequest) = ok("[]")
		}
		PushManager.getInstance().initPushServer(app)
		val activity = open()
		PushManager.getInstance().startPushService(app)
		UPNSJobService.getInstance().deliver(message("1", "1001", "http://127.0.0.1:18080/event/1"))
		UPNSJobService.getInstance().deliver(message("2", "1002", "http://127.0.0.1:18080/event/2"))
		ShadowLooper.idleMainLooper()
		val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
		assertEquals(listOf("title 1", "title 2"), notifications.map { shadowOf(it).contentTitle.toString() }.sorted())
		val popups = generateSequence { shadowOf(app).nextStartedActivity }.toList()
		assertTrue(popups.all { it.component!!.className == PushPopupActivity::class.java.name })
		assertEquals(listOf("1", "2"), popups.map { it.getParcelableExtra<PushInfo>(PushPopupActivity.EXTRA_PUSH_INFO)!!.seqNo!! }.sorted())
	}

	// The page's agreement calls go to the app's server and answer its reply.
	@Test
	fun pushAgreementIsRegisteredAndReadBack() {
		val agreed = mutableListOf<String>()
		server.dispatcher = object : Dispatcher() {
			override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
				"/ums/register_push_agree" -> MockResponse().setBody("Y").also { agreed.add(request.body.readUtf8()) }
				"/ums/retrieve_push_agree" -> MockResponse().setBody("""{"agree":"${agreed.lastOrNull()}"}""")
				else -> ok("[]")
			}
		}
		val activity = open()
		assertEquals("Y", call(activity, "shpa_registerPushAgree", """{"agree":"Y"}"""))
		assertEquals("""{"agree":"agree=Y"}""", call(activity, "shpa_getPushAgreeInfo"))
	}
}
