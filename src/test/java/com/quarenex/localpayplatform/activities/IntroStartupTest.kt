package com.quarenex.localpayplatform.activities

import app.integrity.CustomDialog
import localserver.LocalServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class IntroStartupTest {

	private val initPath = "/gcp/cm/COMMON000N/CMMServiceAppInitializeC.ajax"

	private fun customDialog() = ShadowDialog.getShownDialogs().filterIsInstance<CustomDialog>().lastOrNull()

	private fun startIntro(initAnswer: String, until: (IntroActivity) -> Boolean): IntroActivity {
		LocalServer.start()
		LocalServer.data.put(initPath, JSONObject(initAnswer))
		val activity = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
		repeat(50) {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
			if (until(activity)) return activity
			Thread.sleep(20)
		}
		return activity
	}

	private fun answer(latest: String, force: String) =
		"""{"appForceUpdate":"$force","appLatestVersion":"$latest","appUpadteURI":"","appUpdateMessage":"force","appMinorUpdateMessage":"minor","rcmSrhCha":"","appPushAllow":"","imgPopupText":"","app_inte_randomkey":"","cacheDate":""}"""

	@Test
	fun cleanDeviceReachesTheWebScreenWithTheServerUrl() {
		val activity = startIntro(answer("0.0.1", "N")) { it.supportFragmentManager.fragments.isNotEmpty() }
		assertEquals(initPath, LocalServer.received.first().getString("path"))
		// the security consent is shown once; agreeing starts the web screen
		val consent = activity.supportFragmentManager.fragments.single() as app.integrity.ConfirmDialogFragment
		consent.btnClick()
		val intent = shadowOf(activity).nextStartedActivity
		assertEquals(LocalPayWebActivity::class.java.name, intent.component!!.className)
		assertTrue(intent.getStringExtra("")!!.startsWith(System.getProperty("localpay.server")!!))
		assertTrue(activity.isFinishing)
	}

	@Test
	fun forceUpdateAnswerShowsTheForceDialog() {
		// the force-update code is a hidden string that decodes to "" in this build
		val activity = startIntro(answer("99.0.0", "")) { customDialog() != null }
		assertTrue(customDialog()!!.isShowing)
		assertTrue(!activity.isFinishing)
	}
}
