package com.quarenex.localpayplatform.push

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.integrity.CustomDialog
import app.integrity.PushPopupCancelListener
import app.integrity.PushPopupRunnable
import app.integrity.SettingsHolder
import com.quarenex.localpayplatform.R
import com.quarenex.localpayplatform.activities.LocalPayWebActivity
import localserver.LocalServer
import m.client.push.library.PushManager
import m.client.push.library.service.PushTasks
import m.client.push.library.service.UPNSJobService
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PushPopupTest {

	private lateinit var server: String
	private val app: Application = RuntimeEnvironment.getApplication()

	@Before
	fun start() {
		PushTasks.awaitIdle()
		server = LocalServer.start()
		PushManager.getInstance().initPushServer(app)
		Robolectric.buildActivity(LocalPayWebActivity::class.java, Intent().putExtra("", server + "main")).setup()
		PushManager.getInstance().startPushService(app)
	}

	@After
	fun stop() {
		UPNSJobService.stop()
	}

	// Delivers a message with a link through the transport and starts the pop-up the receiver asks for.
	private fun popUp(seq: String): PushPopupActivity {
		UPNSJobService.getInstance().deliver(JSONObject().put("seqno", seq).put("message", "Event").put("senddate", "20260101120000")
			.put("ext", JSONObject().put("TT_KEY", "100$seq").put("LNK_TCD", "URL").put("LNK_VL", server + "event/$seq")
				.put("EXP", "Open the event").put("IMG", "").put("PUP_F", "Y")).toString())
		ShadowLooper.idleMainLooper()
		val started = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component!!.className == PushPopupActivity::class.java.name }
		return Robolectric.buildActivity(PushPopupActivity::class.java, started).setup().get()
	}

	// A message that arrives while the web screen is open: its pop-up shows title and text; confirm opens the web screen
	// at the address the confirm listener builds and closes the pop-up, cancel closes it and opens nothing.
	@Test
	fun popupConfirmOpensTheWebScreenAndCancelClosesIt() {
		val popup = popUp("7")
		val dialog = ShadowDialog.getLatestDialog() as CustomDialog
		assertTrue(dialog.isShowing)
		assertEquals("Event", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
		assertEquals("Open the event", dialog.findViewById<TextView>(R.id.tv_msg).text.toString())

		PushPopupActivity.getClickListener(popup).onClick(dialog, 0)
		val web = shadowOf(popup).nextStartedActivity
		assertEquals(LocalPayWebActivity::class.java.name, web.component!!.className)
		assertTrue(web.getStringExtra("")!!.startsWith(SettingsHolder.getBaseUrl()))
		assertFalse(dialog.isShowing)
		assertTrue(popup.isFinishing)

		val second = popUp("8")
		val secondDialog = ShadowDialog.getLatestDialog() as CustomDialog
		PushPopupCancelListener(PushPopupRunnable(second, null), secondDialog).onClick(secondDialog, 1)
		assertFalse(secondDialog.isShowing)
		assertTrue(second.isFinishing)
		assertNull(shadowOf(second).nextStartedActivity)
	}
}
