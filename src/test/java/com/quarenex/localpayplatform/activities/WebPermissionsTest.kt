package com.quarenex.localpayplatform.activities

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.database.MatrixCursor
import android.os.Looper
import android.provider.ContactsContract
import android.widget.Button
import app.integrity.CustomDialog
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.quarenex.common.webkit.CallBackFunction
import com.quarenex.localpayplatform.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

// Plays Play services' part, which Robolectric does not have: keeps the callback the screen registers for a location
// (robolectric.properties names this class, so that these tests share the other tests' sandbox).
@Implements(FusedLocationProviderClient::class)
class ShadowFusedLocationProviderClient {
	@Implementation
	fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void> {
		registered = callback
		return Tasks.forResult(null)
	}

	companion object {
		var registered: LocationCallback? = null
	}
}

// The page's location and contact requests when the permission is not yet granted: the answer follows the user's.
@RunWith(RobolectricTestRunner::class)
class WebPermissionsTest {

	private val app = RuntimeEnvironment.getApplication()
	private val answers = mutableListOf<String?>()

	private fun open() = Robolectric.buildActivity(LocalPayWebActivity::class.java, Intent().putExtra("", "http://127.0.0.1:18080/main")).setup().get()

	private fun call(activity: LocalPayWebActivity, name: String) {
		activity.binding.webView.handleCall(name, "", object : CallBackFunction {
			override fun onCallBack(data: String?) {
				answers.add(data)
			}
		})
		ShadowLooper.idleMainLooper()
	}

	// Answers the permission request the screen made last, as the user does.
	private fun answer(activity: LocalPayWebActivity, allow: Boolean) {
		val request = shadowOf(activity).lastRequestedPermission
		if (allow) shadowOf(app).grantPermissions(*request.requestedPermissions) else shadowOf(app).denyPermissions(*request.requestedPermissions)
		val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
		activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
		ShadowLooper.idleMainLooper()
	}

	private fun gps(on: Boolean) = shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, on)

	@Test
	fun locationAllowedAfterTheRequestAnswersTheCoordinates() {
		gps(true)
		ShadowFusedLocationProviderClient.registered = null
		val activity = open()
		call(activity, "shpa_extendReqLoc")
		assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
		answer(activity, true)
		val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = 37.5665; longitude = 126.978 }
		ShadowFusedLocationProviderClient.registered!!.onLocationResult(LocationResult.create(listOf(location)))
		val json = JSONObject(answers.single()!!)
		assertEquals(37.5665, json.getDouble("latitude"), 0.0)
		assertEquals(126.978, json.getDouble("longitude"), 0.0)
	}

	// Location service off: the settings dialog's cancel declines; the user comes back from the settings with the service
	// on, is asked for the permission, denies it, and the page gets the same declined answer.
	@Test
	fun locationDeniedAfterTheSettingsAnswersDeclined() {
		gps(false)
		val activity = open()
		call(activity, "shpa_extendReqLoc")
		(ShadowDialog.getLatestDialog() as CustomDialog).findViewById<Button>(R.id.btn_negative).performClick()
		val declined = answers.single()

		call(activity, "shpa_extendReqLoc")
		(ShadowDialog.getLatestDialog() as CustomDialog).findViewById<Button>(R.id.btn_positive).performClick()
		val settings = shadowOf(activity).nextStartedActivityForResult
		assertEquals(activity.TYPE_GPS_SETTING_FOR_WEB, settings.requestCode)
		gps(true)
		shadowOf(activity).receiveResult(settings.intent, android.app.Activity.RESULT_CANCELED, null)
		assertEquals(activity.TYPE_PERMISSION_REQUEST_FIRST, shadowOf(activity).lastRequestedPermission.requestCode)
		answer(activity, false)
		assertEquals(listOf(declined, declined), answers)
	}

	// The phone's contacts: a provider at the contacts authority holding two people.
	class Contacts : ContentProvider() {
		override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
			MatrixCursor(projection).apply { addRow(arrayOf("Kim Minji", "010-1234-5678")); addRow(arrayOf("Lee Jun", "010-9876-5432")) }
		override fun onCreate() = true
		override fun getType(uri: Uri) = null
		override fun insert(uri: Uri, values: ContentValues?) = null
		override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
		override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
	}

	@Test
	fun contactsAllowedAfterTheRequestAreListed() {
		Robolectric.buildContentProvider(Contacts::class.java).create(ContactsContract.AUTHORITY)
		val activity = open()
		call(activity, "shpa_getPhoneNmList")
		assertEquals(listOf(Manifest.permission.READ_CONTACTS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
		assertEquals(listOf<String?>(), answers)
		answer(activity, true)
		val list = JSONArray(answers.single())
		assertEquals(listOf("Kim Minji", "Lee Jun"), (0 until list.length()).map { list.getJSONObject(it).getString("name") })
		assertEquals("010-9876-5432", list.getJSONObject(1).getString("phone"))
	}

	@Test
	fun contactsDeniedAnswerAnEmptyList() {
		Robolectric.buildContentProvider(Contacts::class.java).create(ContactsContract.AUTHORITY)
		val activity = open()
		call(activity, "shpa_getPhoneNmList")
		answer(activity, false)
		assertEquals(listOf("[]"), answers)
	}
}
