package com.quarenex.localpayplatform.activities

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.integrity.AbstractWebActivity
import app.integrity.AppUtils
import app.integrity.BrightnessResetRunnable
import app.integrity.CustomDialog
import app.integrity.ExitDialogListener
import app.integrity.ExitObserver
import app.integrity.PopupDismissClickListener
import app.integrity.PreferenceStore
import app.integrity.PushReceiver
import app.integrity.PushRegistrationCoroutine
import app.integrity.RootingObserver
import app.integrity.SessionMonitor
import app.integrity.NetworkHolder
import app.integrity.WebToastObserver
import app.integrity.WebCallbackObserver
import app.integrity.WebMessageHandler
import app.integrity.WebDebugReceiver
import app.integrity.WebMessageObserver
import app.integrity.WebProgressObserver
import app.integrity.WebScriptObserver
import app.integrity.WebViewActivityBinding
import com.quarenex.common.webkit.CallBackFunction
import com.quarenex.common.webkit.LocalPayWebViewManager
import com.quarenex.common.webkit.SHCWebChromeClient
import com.quarenex.common.webkit.bridge.LocalPayBridgeHelper
import com.quarenex.localpayplatform.R
import com.quarenex.localpayplatform.net.api.PushAPIService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import m.client.push.library.PushManager
import org.json.JSONArray
import org.json.JSONObject
import qi.PayController
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import unnamed.DBManager

/**
 * 웹 화면: 인트로와 푸시 팝업이 넘겨준 URL 을 BridgeWebView 로 열고, 페이지가 브릿지로 부르는 메소드에 답한다.
 */
class LocalPayWebActivity : AbstractWebActivity() {

	lateinit var binding: WebViewActivityBinding

	lateinit var vm: SessionMonitor

	var mUrl: String? = null

	// 비동기로 답하는 작업(갤러리, 결제, 연락처 권한)의 콜백
	var mCallbackFunction: CallBackFunction? = null

	// 마지막으로 저장한 캡쳐 이미지의 경로
	var currentPhotoPath: String = ""

	private val debugReceiver = WebDebugReceiver(this)

	// FIDO 요청: 결과는 WebMessageHandler 가 mCallbackFunction 으로 웹에 넘긴다.
	val payController by lazy { PayController(this, WebMessageHandler(this, mainLooper)) }

	// 웹뷰의 원래 user agent (setFidoUserAgent 가 FIDO 상태를 덧붙인다)
	private var baseUserAgent = ""
	private val pushReceiver = PushReceiver(this)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		vm = SessionMonitor()
		binding = WebViewActivityBinding(DataBindingUtil.getDefaultComponent(), layoutInflater.inflate(R.layout.activity_web, null))
		setContentView(binding.root)
		binding.setViewModel(vm)

		if (intent.getBooleanExtra(EXTRA_POPUP, false)) {
			binding.titleGroup.visibility = View.VISIBLE
			binding.closeButton.setOnClickListener(PopupDismissClickListener(this))
		}
		binding.webView.webChromeClient = SHCWebChromeClient(this)
		baseUserAgent = binding.webView.settings.userAgentString ?: ""
		LocalPayBridgeHelper(binding.webView)
		LocalPayWebViewManager.getInstance().initManager(this, binding.webView)
		val debugFilter = IntentFilter(SHCWebChromeClient.BROADCAST_ACTION_WEBVIEW_DEBUG)
		if (Build.VERSION.SDK_INT >= 33) registerReceiver(debugReceiver, debugFilter, RECEIVER_NOT_EXPORTED) else registerReceiver(debugReceiver, debugFilter)
		// 세션 방송: SessionReceiver 가 확인하는 동작 이름으로 받는다.
		val sessionFilter = IntentFilter("")
		if (Build.VERSION.SDK_INT >= 33) registerReceiver(vm.receiver, sessionFilter, RECEIVER_NOT_EXPORTED) else registerReceiver(vm.receiver, sessionFilter)
		setObserver()
		// 푸시: 등록 결과를 PushReceiver 가 받고, 이 기기와 사용자를 푸시 서버에 등록한다.
		val pushFilter = IntentFilter(PushManager.getCompletedAction(this))
		if (Build.VERSION.SDK_INT >= 33) registerReceiver(pushReceiver, pushFilter, RECEIVER_NOT_EXPORTED) else registerReceiver(pushReceiver, pushFilter)
		lifecycleScope.launch(Dispatchers.IO) { PushRegistrationCoroutine(this@LocalPayWebActivity).register() }

		mUrl = intent.getStringExtra("")
		mUrl?.let { binding.webView.loadUrl(it) }
	}

	private fun setObserver() {
		vm.loadingState.observe(this, WebProgressObserver(this))
		vm.statusText.observe(this, WebMessageObserver(this))
		vm.valueLive.observe(this, WebScriptObserver(this))
		vm.rootDetected.observe(this, RootingObserver(this))
		vm.pendingFlag.observe(this, ExitObserver(this))
		vm.messages.observe(this, WebToastObserver(this))
	}

	override fun onResume() {
		super.onResume()
		vm.refresh()
	}

	override fun onDestroy() {
		unregisterReceiver(debugReceiver)
		unregisterReceiver(vm.receiver)
		unregisterReceiver(pushReceiver)
		LocalPayWebViewManager.getInstance().popActivity(this, binding.webView)
		super.onDestroy()
	}

	// 팝업으로 연 웹 화면이 닫히며 새로고침(webviewCloseRefresh)이나 URL(webviewCloseWithURL)을 돌려준다.
	@Deprecated("Deprecated in Java")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == REQUEST_GALLERY) {
			reply(mCallbackFunction, data?.data?.toString() ?: "")
			mCallbackFunction = null
		} else if (requestCode == REQUEST_PAYMENT) {
			// 결제 화면이 돌려준 결과(PaymentResultBridge 의 값, 뒤로 가기면 그 화면의 기본값)
			reply(mCallbackFunction, if (resultCode == RESULT_OK) data?.getStringExtra("") ?: "" else "N")
			mCallbackFunction = null
		} else if (requestCode == REQUEST_POPUP && resultCode == RESULT_OK) {
			val url = data?.getStringExtra("")
			if (url.isNullOrEmpty()) binding.webView.reload() else binding.webView.loadUrl(url)
		}
	}

	// 결과를 만드는 일을 백그라운드에서 하고, 그 결과를 WebCallbackObserver 가 웹에 넘긴다.
	private fun answerLater(function: CallBackFunction, work: () -> String) {
		showProgress()
		val result = MutableLiveData<String>()
		result.observe(this, WebCallbackObserver(this, function))
		lifecycleScope.launch {
			result.value = withContext(Dispatchers.IO) { runCatching(work).getOrDefault("") }
		}
	}

	private fun json(data: String): JSONObject = runCatching { JSONObject(data) }.getOrDefault(JSONObject())

	fun appVersion(data: String, function: CallBackFunction) {
		reply(function, AppUtils.getAppVersionName())
	}

	fun getAppInfo(data: String, function: CallBackFunction) {
		function.onCallBack(
			JSONObject().put("appVersion", AppUtils.getAppVersionName()).put("versionCode", AppUtils.getVersionCode())
				.put("packageName", packageName).toString()
		)
	}

	fun getDeviceInfo(data: String, function: CallBackFunction) {
		function.onCallBack(
			JSONObject().put("model", AppUtils.getDeviceModel()).put("manufacturer", Build.MANUFACTURER)
				.put("osVersion", Build.VERSION.RELEASE).put("sdkVersion", Build.VERSION.SDK_INT).put("os", "android").toString()
		)
	}

	fun checkDeviceSecure(data: String, function: CallBackFunction) {
		reply(function, isDeviceSecure())
	}

	// 앱 설치 파일의 SHA-256 (Base64)
	fun getAppHmac(data: String, function: CallBackFunction) {
		answerLater(function) {
			val digest = MessageDigest.getInstance("SHA-256").digest(File(applicationInfo.sourceDir).readBytes())
			Base64.encodeToString(digest, Base64.NO_WRAP)
		}
	}

	fun clearWebCache(data: String, function: CallBackFunction) {
		binding.webView.clearCache(true)
		binding.webView.clearHistory()
		WebStorage.getInstance().deleteAllData()
		CookieManager.getInstance().removeAllCookies(null)
		reply(function, "Y")
	}

	fun webviewRefresh(data: String, function: CallBackFunction) {
		binding.webView.reload()
		reply(function, "Y")
	}

	fun webClose(data: String?, function: CallBackFunction) {
		webviewClose(data ?: "", function)
	}

	// 팝업 웹 화면의 닫기 버튼
	fun finishPopUp() {
		finish()
	}

	fun closeKbd(data: String, function: CallBackFunction) {
		(getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(binding.webView.windowToken, 0)
		reply(function, "Y")
	}

	fun exitApp(data: String, function: CallBackFunction) {
		reply(function, "Y")
		onExit()
	}

	// 외부 브라우저로 URL 을 연다.
	fun extraBrowser(data: String, function: CallBackFunction) {
		startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(dataValue(data, "url"))))
		reply(function, "Y")
	}

	fun sendSMS(data: String, function: CallBackFunction) {
		val json = json(data)
		startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + json.optString("phone"))).putExtra("sms_body", json.optString("message")))
		reply(function, "Y")
	}

	fun setPreBrightness(data: String, function: CallBackFunction) {
		runOnUiThread(BrightnessResetRunnable(this))
		reply(function, "Y")
	}

	// 갤러리를 열고, 고른 이미지의 주소를 onActivityResult 에서 답한다.
	fun callGallery(data: String, function: CallBackFunction) {
		mCallbackFunction = function
		startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_GALLERY)
	}

	// 출석부 캡쳐: 웹 화면을 이미지로 저장하고 그 경로를 답한다.
	fun captureImage(data: String, function: CallBackFunction) {
		val view = binding.webView
		val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
		view.draw(Canvas(bitmap))
		val file = File(getExternalFilesDir(null) ?: filesDir, "capture_" + System.currentTimeMillis() + ".png")
		FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
		currentPhotoPath = file.absolutePath
		reply(function, currentPhotoPath)
	}

	// 웹이 넘긴 JSON 의 키와 값을 모두 저장한다.
	fun shpa_setPreferences(data: String, function: CallBackFunction) {
		val json = json(data)
		val store = PreferenceStore.getInstance(this)
		json.keys().forEach { store.putString(it, json.optString(it)) }
		reply(function, "Y")
	}

	// 웹이 넘긴 JSON 의 키마다 저장된 값을 채워 돌려준다.
	fun shpa_getPreferences(data: String, function: CallBackFunction) {
		val json = json(data)
		val store = PreferenceStore.getInstance(this)
		json.keys().asSequence().toList().forEach { json.put(it, store.getString(it)) }
		function.onCallBack(json.toString())
	}

	fun setAuthKey(data: String, function: CallBackFunction) = storeValue(KEY_AUTH, data, function)

	fun getAuthKey(data: String, function: CallBackFunction) = reply(function, PreferenceStore.getInstance(this).getString(KEY_AUTH))

	fun setLoginTime(data: String, function: CallBackFunction) = storeValue(KEY_LOGIN_TIME, System.currentTimeMillis().toString(), function)

	fun setEventRestAgree(data: String, function: CallBackFunction) = storeValue(KEY_EVENT_AGREE, dataValue(data, "agree"), function)

	fun setCPMvisible(data: String, function: CallBackFunction) = storeValue(KEY_CPM_VISIBLE, dataValue(data, "visible"), function)

	// 출석부 참가자로 고를 연락처 목록 (이름, 전화번호): 연락처 권한이 없으면 먼저 묻고, 답을 받은 뒤 답한다.
	fun getPhoneNmList(data: String, function: CallBackFunction) {
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
			mCallbackFunction = function
			requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), REQUEST_CONTACTS)
		} else {
			answerPhoneList(function)
		}
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		if (requestCode == REQUEST_CONTACTS) mCallbackFunction?.let { answerPhoneList(it) }
	}

	// 연락처 목록으로 답한다: 연락처 권한이 없으면 빈 목록
	private fun answerPhoneList(function: CallBackFunction) {
		mCallbackFunction = null
		val list = JSONArray()
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
			val phone = ContactsContract.CommonDataKinds.Phone.NUMBER
			val name = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
			contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, arrayOf(name, phone), null, null, null)?.use {
				while (it.moveToNext()) list.put(JSONObject().put("name", it.getString(0)).put("phone", it.getString(1)))
			}
		}
		function.onCallBack(list.toString())
	}

	private fun storeValue(key: String, value: String, function: CallBackFunction) {
		PreferenceStore.getInstance(this).putString(key, value)
		reply(function, "Y")
	}

	// 간편결제: 웹이 넘긴 JSON (결제 URL 과 보낼 값) 으로 결제 화면을 열고, 그 결과를 onActivityResult 에서 답한다.
	fun extendPayment(data: String, function: CallBackFunction) {
		mCallbackFunction = function
		startActivityForResult(Intent(this, PaymentActivity::class.java).putExtra("", data), REQUEST_PAYMENT)
	}

	fun localpayPayment(data: String, function: CallBackFunction) = extendPayment(data, function)

	// FIDO 상태를 user agent 에 덧붙여 웹에 알린다.
	fun setFidoUserAgent(state: String) {
		binding.webView.settings.userAgentString = baseUserAgent + state
	}

	// 생체 인증을 쓸 수 있는 기기인지 (권한과 등록된 생체 정보)
	private fun biometricState(function: CallBackFunction) = reply(function, if (payController.isBiometricAvailable()) "Y" else "N")

	// FIDO 요청을 시작한다: 진행 표시와 결과는 WebMessageHandler 가 맡는다.
	private fun fido(function: CallBackFunction, start: PayController.() -> Unit) {
		mCallbackFunction = function
		payController.start()
	}

	fun isSupportDevice(data: String, function: CallBackFunction) = fido(function) { checkDevice() }
	fun isTouchIDRegisterDevice(data: String, function: CallBackFunction) = biometricState(function)
	fun shpa_isUserRegisterTouchID(data: String, function: CallBackFunction) = biometricState(function)
	fun registTouchID(data: String, function: CallBackFunction) = fido(function) { startRegister() }
	fun reqFidoAuth(data: String, function: CallBackFunction) = fido(function) { startAuthentication() }
	fun reqFidoRegister(data: String, function: CallBackFunction) = fido(function) { startRegister() }
	fun reqFidoUnRegister(data: String, function: CallBackFunction) = fido(function) { startSign() }

	// QR 화면을 받은 URL 로 연다. 그 화면이 닫히며 돌려준 새로고침은 onActivityResult 가 받는다.
	fun getQrImage(data: String, function: CallBackFunction) {
		startActivityForResult(Intent(this, QrCodeActivity::class.java).putExtra(QrCodeActivity.EXTRA_URL, dataValue(data, "url")), REQUEST_POPUP)
		reply(function, "Y")
	}

	// 푸시: 받은 메시지는 PMSG(DBManager)에서, 수신 동의는 앱 서버(/ums/...)에서 답한다.
	fun getPushList(data: String, function: CallBackFunction) = answerLater(function) { DBManager.getInstance(this)?.getPushList() ?: "[]" }

	fun getNewPushCount(data: String, function: CallBackFunction) = answerLater(function) { (DBManager.getInstance(this)?.getNewPushCount() ?: 0).toString() }

	// 메시지 하나(key = TT_KEY)를 읽음으로 표시하고, 앞뒤 메시지의 키(PREV_KEY, NEXT_KEY)와 함께 돌려준다.
	fun getPushDetailMsg(data: String, function: CallBackFunction) = answerLater(function) {
		val db = DBManager.getInstance(this)!!
		val key = dataValue(data, "key")
		val neighbour = { text: String -> if (text.isEmpty()) "" else JSONObject(text).optString("TT_KEY") }
		(db.getDetailMsgInfo(key) ?: JSONObject()).put("PREV_KEY", neighbour(db.getPrevMsgUqeKey(key)))
			.put("NEXT_KEY", neighbour(db.getNextMsgUqeKey(key))).toString()
	}

	fun registerPushAgree(data: String, function: CallBackFunction) = answerLater(function) { pushAgreeCall(data, true) }

	fun getPushAgreeInfo(data: String, function: CallBackFunction) = answerLater(function) { pushAgreeCall(data, false) }

	private fun pushAgreeCall(data: String, register: Boolean): String {
		val params = HashMap<String, String>()
		val json = json(data)
		json.keys().forEach { params[it] = json.optString(it) }
		val service = NetworkHolder.createService<PushAPIService>()
		return runBlocking { (if (register) service.registerPushAgree(params) else service.retrievePushAgree(params)).string() }
	}


	fun showRootingAlertDialog() {
		CustomDialog(this).configureDialog(
			"1", "", getString(R.string.text_dialog_rooting), getString(R.string.confirm), ExitDialogListener(this), "", null
		)
	}

	companion object {
		const val EXTRA_POPUP = "popup"
		const val REQUEST_POPUP = 2001
		const val REQUEST_GALLERY = 2002
		const val REQUEST_PAYMENT = 2003
		const val REQUEST_CONTACTS = 2004
		private const val KEY_AUTH = "auth_key"
		private const val KEY_LOGIN_TIME = "login_time"
		private const val KEY_EVENT_AGREE = "event_rest_agree"
		private const val KEY_CPM_VISIBLE = "cpm_visible"
	}
}
