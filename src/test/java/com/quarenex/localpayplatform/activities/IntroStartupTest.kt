package com.quarenex.localpayplatform.activities

import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import app.integrity.AbstractWebActivity
import app.integrity.ConfirmDialogFragment
import app.integrity.CustomDialog
import app.integrity.PermissionDialog
import app.integrity.PreferenceStore
import com.quarenex.localpayplatform.R
import localserver.LocalServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class IntroStartupTest {

	private val initPath = "/gcp/cm/COMMON000N/CMMServiceAppInitializeC.ajax"
	private val integrityPath = "/gcp/cm/COMMON000N/CheckAppIntegrityC.ajax"
	private val paths get() = LocalServer.received.map { it.getString("path") }

	private fun customDialog() = ShadowDialog.getShownDialogs().filterIsInstance<CustomDialog>().lastOrNull()
	private fun permissionDialog() = ShadowDialog.getShownDialogs().filterIsInstance<PermissionDialog>().lastOrNull()

	private fun startIntro(initAnswer: String, grant: Boolean = true, integrityAnswer: String? = null, until: (IntroActivity) -> Boolean): ActivityController<IntroActivity> {
		// the shared store, not this test's application, would still hold an earlier test's agreement
		PreferenceStore.instance = null
		LocalServer.start()
		LocalServer.data.put(initPath, JSONObject(initAnswer))
		if (integrityAnswer != null) LocalServer.data.put(integrityPath, JSONObject(integrityAnswer))
		if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*AbstractWebActivity.APP_PERMISSIONS)
		val intro = Robolectric.buildActivity(IntroActivity::class.java).setup()
		waitFor(intro.get(), until)
		return intro
	}

	private fun waitFor(activity: IntroActivity, until: (IntroActivity) -> Boolean) {
		repeat(50) {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
			if (until(activity)) return
			Thread.sleep(20)
		}
	}

	private fun consentOf(activity: IntroActivity) = activity.supportFragmentManager.fragments.singleOrNull() as ConfirmDialogFragment?

	private fun answer(latest: String, force: String) =
		"""{"appForceUpdate":"$force","appLatestVersion":"$latest","appUpadteURI":"","appUpdateMessage":"force","appMinorUpdateMessage":"minor","rcmSrhCha":"","appPushAllow":"","imgPopupText":"","app_inte_randomkey":"","cacheDate":""}"""

	@Test
	fun cleanDeviceReachesTheWebScreenWithTheServerUrl() {
		val activity = startIntro(answer("0.0.1", "N")) { consentOf(it) != null }.get()
		// app-init, then the integrity check; the integrity report is sent at the device checks
		assertTrue(paths.contains(initPath))
		assertTrue(paths.contains(integrityPath))
		assertTrue(paths.contains("/gcp/cm/COMMON000N/CheckAppIntegrityResultC.ajax"))
		// the test-server buttons are never shown: nothing posts true to the view model's loading
		assertEquals(View.GONE, activity.findViewById<View>(R.id.group_server_4_dev).visibility)
		// the security consent; agreeing starts the web screen
		consentOf(activity)!!.view!!.findViewById<Button>(R.id.pkg_modal_btn).performClick()
		val intent = shadowOf(activity).nextStartedActivity
		assertEquals(LocalPayWebActivity::class.java.name, intent.component!!.className)
		assertTrue(intent.getStringExtra("")!!.startsWith(System.getProperty("localpay.server")!!))
		assertTrue(activity.isFinishing)

		// the consent is shown once: the next start goes straight to the web screen
		val again = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
		waitFor(again) { shadowOf(it).nextStartedActivity != null || it.isFinishing }
		assertNull(consentOf(again))
		assertTrue(again.isFinishing)
	}

	@Test
	fun failedIntegrityCheckShowsTheErrorDialog() {
		val activity = startIntro(answer("0.0.1", "N"), integrityAnswer = """{"":{"":"9999"}}""") { customDialog() != null }.get()
		assertTrue(customDialog()!!.isShowing)
		val message = customDialog()!!.findViewById<TextView>(R.id.tv_msg).text.toString()
		assertTrue(message.startsWith(activity.getString(R.string.error_message_integrity)))
		assertNull(consentOf(activity))
	}

	@Test
	fun forceUpdateAnswerShowsTheForceDialog() {
		// versions compare part by part as numbers: 1.10.0 is newer than the installed 1.9.0
		val app = RuntimeEnvironment.getApplication()
		shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.9.0"
		// the force-update code is a hidden string that decodes to "" in this build
		val activity = startIntro(answer("1.10.0", "")) { customDialog() != null }.get()
		assertTrue(customDialog()!!.isShowing)
		assertTrue(!activity.isFinishing)
	}

	@Test
	fun consentSheetIsRebuiltWithTheScreen() {
		val intro = startIntro(answer("0.0.1", "N")) { consentOf(it) != null }
		// a rotation or a restored process builds the sheet again through its no-argument constructor
		intro.recreate()
		assertNotNull(consentOf(intro.get()))
	}

	@Test
	fun rootedDeviceIsFlagged() {
		// the root dialog's message is a hidden string (empty here), and CustomDialog opens no dialog without one
		ShadowBuild.setTags("test-keys")
		val activity = startIntro(answer("0.0.1", "N")) { it.ivm.rootDetected.value == true }.get()
		assertEquals(true, activity.ivm.rootDetected.value)
	}

	@Test
	fun permissionDialogAsksThenTheChainGoesOn() {
		val activity = startIntro(answer("0.0.1", "N"), grant = false) { permissionDialog() != null }.get()
		val dialog = permissionDialog()!!
		assertEquals(7, dialog.findViewById<ListView>(R.id.lv_permission).adapter.count)
		assertFalse(paths.any { it.endsWith("CMMServiceAppInitializeC.ajax") })

		dialog.findViewById<Button>(R.id.btn_permission_allow).performClick()
		assertFalse(dialog.isShowing)
		val request = shadowOf(activity).lastRequestedPermission
		assertEquals(AbstractWebActivity.APP_PERMISSIONS.toList(), request.requestedPermissions.toList())
		// answered (here: denied, the permissions are optional), the start goes on to app-init
		activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { -1 })
		waitFor(activity) { consentOf(it) != null }
		assertTrue(paths.contains(initPath))
	}
}
