/*
 * Runs the app's startup screen. onCreate builds a StartupViewModel and attaches observer objects
 * to its streams for progress, toast messages, dialogs, loading, rooting, exit, security and error
 * states, then calls the view model's check, init and engine start in that order. The other public
 * methods show update, error and rooting dialogs, gate launch on a security consent dialog, or
 * wipe stored app data. When startup may proceed, startApplication builds a start URL from stored
 * preference values and the configured server URL. It hands that URL to LocalPayWebActivity
 * directly, or through deep-link handling that forwards a link only if its scheme, host and port
 * match the server's.
 */
package com.quarenex.localpayplatform.activities

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.quarenex.localpayplatform.R
import com.quarenex.localpayplatform.base.LocalPayApp
import unnamed.DBManager
import app.integrity.AbstractWebActivity
import app.integrity.AppUtils
import app.integrity.ConfirmDialogFragment
import app.integrity.CustomDialog
import app.integrity.IntroExitObserver
import app.integrity.IntroDialogObserver
import app.integrity.IntroProgressObserver
import app.integrity.IntroScreenObserver
import app.integrity.IntroStartAction
import app.integrity.IntroStateObserver
import app.integrity.TaggedLogger
import app.integrity.MinorUpdateCancelListener
import app.integrity.AppUpdateClickListener
import app.integrity.PayloadLoader
import app.integrity.PermissionObserver
import app.integrity.PreferenceStore
import app.integrity.IntroRootingObserver
import app.integrity.SchemeUpdateCancelListener
import app.integrity.IntroLinkClickListener
import app.integrity.SettingsHolder
import app.integrity.StartupViewModel
import app.integrity.ToastObserver
import java.io.File
import kotlin.jvm.internal.Ref

class IntroActivity : AbstractWebActivity() {

	// 인트로 자원 시작 과정 관련 전용 ViewModel
	lateinit var ivm: StartupViewModel

	// 권한 확인이 끝난 뒤 테스트 화면으로 이동할지 여부
	var testButtonClicked = false

	/**
	 * Setup order matters here. The layout must be inflated before setObserver, because
	 * setObserver looks up views and hands them to the observers. The observers are attached
	 * before the three view model calls, so every state those calls publish already has a
	 * listener.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		TaggedLogger.logVerbose(TAG, "")

		// The theme is set before setContentView, so the layout inflates with the intro theme
		// rather than the manifest's theme.
		setTheme(R.style.Theme_Intro)
		// 화면 구현
		setContentView(R.layout.activity_intro)

		// 1. StartupViewModel 초기화
		ivm = StartupViewModel()
		// In strict mode the version label shows the device model instead of its normal text.
		if(SettingsHolder.strictMode) {
			findViewById<TextView>(R.id.tv_app_version).text = "" + AppUtils.getDeviceModel()
		}


		setObserver()


		// 카운트 초기화
		PreferenceStore.getInstance(this@IntroActivity).setCount(2)
		// These three calls depend on one another and run in this order with the activity as
		// context: the check first, then init, then the engine start.
		ivm.runV3Check(this@IntroActivity)
		ivm.init(this@IntroActivity)
		ivm.startEngine(this@IntroActivity)

		Glide.with(this)
			.load(R.drawable.seoul_pay_bi)
			.dontAnimate()
			.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
			.into(findViewById<ImageView>(R.id.iv_logo))
	}

	/**
	 * Confirm calls onExit. Cancel calls onBackPressed, which runs the default back handling and
	 * then onExit too, so either button ends the app.
	 */
	fun showV3InstallAlert() {
		val customDialog = CustomDialog(this@IntroActivity)

		customDialog.configureDialog(
			titleText = "",
			iconResId = "",
			messageText = "",
			positiveButtonText = getString(R.string.confirm),
			positiveClickListener = DialogInterface.OnClickListener { _, _ ->
				onExit()
			},
			negativeButtonText = getString(R.string.cancel),
			negativeClickListener = DialogInterface.OnClickListener { _, _ ->
				onBackPressed()
			}
		)
	}

	/**
	 * Each observer is registered with this activity as its lifecycle owner, so it receives
	 * updates only while the activity's lifecycle is active.
	 */
	private fun setObserver() {
		ivm.loadingState.observe(
				this@IntroActivity,
				IntroProgressObserver(
					this@IntroActivity
				)
			)

		ivm.messages.observe(this@IntroActivity, ToastObserver(this@IntroActivity))

		ivm.statusMutable.observe(this@IntroActivity, IntroDialogObserver(this@IntroActivity))

		// 서버 전환용 버튼
		val groupTestServer = findViewById<Group>(R.id.group_server_4_dev)
		val testButton = findViewById<Button>(R.id.btn_go_test)
		val realButton = findViewById<Button>(R.id.btn_server_dev)
		val testButtonReset = findViewById<Button>(R.id.btn_go_test_reset)

		val testButton2 = findViewById<Button>(R.id.btn_server_test)
		val realButton2 = findViewById<Button>(R.id.btn_server_run)
		val realButton3 = findViewById<Button>(R.id.btn_server_newDev)
		val testButton3 = findViewById<Button>(R.id.btn_server_newTest)

		// Each view is wrapped in a Ref.ObjectRef holder and passed by position. The order here
		// puts realButton3 and testButton3 before realButton2, so any reordering must match the
		// IntroScreenObserver constructor.
		ivm.loading.observe(this@IntroActivity,
			IntroScreenObserver(
				this@IntroActivity,
				Ref.ObjectRef<Group?>().apply { element = groupTestServer },
				Ref.ObjectRef<Button?>().apply { element = testButton },
				Ref.ObjectRef<Button?>().apply { element = realButton },
				Ref.ObjectRef<Button?>().apply { element = testButton2 },
				Ref.ObjectRef<Button?>().apply { element = realButton3 },
				Ref.ObjectRef<Button?>().apply { element = testButton3 },
				Ref.ObjectRef<Button?>().apply { element = realButton2 },
				Ref.ObjectRef<Button?>().apply { element = testButtonReset }
			)
		)

		ivm.rootDetected.observe(this@IntroActivity, IntroRootingObserver(this@IntroActivity))
		ivm.pendingFlag.observe(this@IntroActivity, IntroExitObserver(this@IntroActivity))
		ivm.securityPassed.observe(this@IntroActivity, PermissionObserver(this@IntroActivity))
		ivm.errorCode.observe(this@IntroActivity, IntroStateObserver(this@IntroActivity))
	}

	/**
	 * This runs on every resume, including the first one right after onCreate, so refresh must
	 * tolerate being called before startup finishes.
	 */
	override fun onResume() {
		super.onResume()
		ivm.refresh()

	}

	/**
	 * When testButtonClicked is set, the normal view model path is skipped and a fresh intent
	 * opens LocalPayWebActivity directly. The flag is then cleared, so the next permission check
	 * takes the normal route.
	 */
	override fun onPermissionCheckFinish() {
		if (testButtonClicked) {
			val webIntent = Intent(this@IntroActivity, LocalPayWebActivity::class.java)
			webIntent.putExtra("", "")
			webIntent.putExtra("", true)
			webIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
			try {
				// A failure while refreshing entries is swallowed, so navigation goes ahead
				// regardless.
				PayloadLoader.refreshEntries()
			} catch (e: Exception) {

			}
			startActivity(webIntent)
			testButtonClicked = false
			return
		}
		ivm.onPermissionChecked(this@IntroActivity)
	}

	/**
	 * The default back handling runs first, then onExit always follows.
	 */
	override fun onBackPressed() {
		super.onBackPressed()
		onExit()
	}

	/**
	 * The consent dialog appears only when it is enabled and the user has not yet agreed. In that
	 * case this method returns, and startup continues through IntroStartAction. Otherwise the
	 * dialog is switched off for later launches and the app starts at once.
	 */
	fun pkgInfoAgree() {
		val preferenceStore = PreferenceStore.getInstance(this@IntroActivity)
		if (preferenceStore.isShowSecurityDialog() && !preferenceStore.isSecurityAgreed()) {
			val startApplicationDialog: DialogFragment = ConfirmDialogFragment(IntroStartAction(preferenceStore, this@IntroActivity))

			startApplicationDialog.show(supportFragmentManager, "")
			return
		}
		preferenceStore.setShowSecurityDialog(false)
		startApplication()
	}


	/**
	 * The message comes from appInitInfo and falls back to the bundled string when appInitInfo or
	 * its message is null. Because the dialog is not cancelable, the user must pick update or
	 * cancel.
	 */
	fun showAppMinorUpdateAlertDialog() {
		val updateAlertDialog = CustomDialog(this@IntroActivity)

		val appInitInfo = LocalPayApp.getInstance().appInitInfo

		updateAlertDialog.configureDialog(
			titleText = "",
			iconResId = "",
			messageText = appInitInfo?.appMinorUpdateMessage ?: getString(R.string.app_minor_update_message),
			positiveButtonText = getString(R.string.update),
			positiveClickListener = AppUpdateClickListener(this@IntroActivity, Ref.ObjectRef<CustomDialog?>().apply { element = updateAlertDialog }),
			negativeButtonText = getString(R.string.cancel),
			negativeClickListener = MinorUpdateCancelListener(this@IntroActivity),
			cancelable = false
		)
	}

	/**
	 * This is a forced update: unlike the minor-update dialog, cancel exits the app. The dialog
	 * also uses the default cancelable setting.
	 */
	fun showAppForceUpdateAlertDialog() {
		val updateAlertDialog = CustomDialog(this@IntroActivity)

		val appInitInfo = LocalPayApp.getInstance().appInitInfo

		updateAlertDialog.configureDialog(
			titleText = "",
			iconResId = "",
			messageText = appInitInfo?.appUpdateMessage ?: getString(R.string.app_force_update_message),
			positiveButtonText = getString(R.string.update),
			positiveClickListener = AppUpdateClickListener(this@IntroActivity, Ref.ObjectRef<CustomDialog?>().apply { element = updateAlertDialog }),
			negativeButtonText = getString(R.string.cancel),
			negativeClickListener = DialogInterface.OnClickListener { _, _ ->
				onExit()
			}
		)
	}

	/**
	 * Both buttons are labelled confirm and both call onExit, so any choice closes the app.
	 */
	fun showErrorAlertDialogAndExit(message: String) {
		val errorAlertDialog = CustomDialog(this@IntroActivity)

		val positiveText = getString(R.string.confirm)

		errorAlertDialog.configureDialog(
			titleText = "",
			iconResId = "",
			messageText = message,
			positiveButtonText = positiveText,
			positiveClickListener = DialogInterface.OnClickListener { _, _ ->
				onExit()
			},
			negativeButtonText = positiveText,
			negativeClickListener = DialogInterface.OnClickListener { _, _ ->
				onExit()
			}
		)
	}

	/**
	 * The error code is logged and also used as the dialog's message text.
	 */
	fun showNetworkErrorAlertDialog(errorCode: String) {
		TaggedLogger.logDebug(TAG, "" + errorCode)

		val networkErrorDialog = CustomDialog(this@IntroActivity)

		val positiveText = getString(R.string.confirm)

		networkErrorDialog.configureDialog(
			titleText = "",
			iconResId = "",
			messageText = errorCode,
			positiveButtonText = positiveText,
			positiveClickListener = DialogInterface.OnClickListener { _, _ ->
				onExit()
			},
			negativeButtonText = positiveText,
			negativeClickListener = DialogInterface.OnClickListener { _, _ ->
				onExit()
			}
		)
	}

	/**
	 * Like the other fatal dialogs, both buttons lead to onExit.
	 */
	fun showRootingAlertDialog() {
		val rootingAlertDialog = CustomDialog(this@IntroActivity)

		val positiveText = getString(R.string.confirm)

		rootingAlertDialog.configureDialog(
			titleText = "",
			iconResId = "",
			messageText = "",
			positiveButtonText = positiveText,
			positiveClickListener = DialogInterface.OnClickListener { _, _ ->
				onExit()
			},
			negativeButtonText = positiveText,
			negativeClickListener = DialogInterface.OnClickListener { _, _ ->
				onExit()
			}
		)
	}

	// 저장된 설정 값으로 시작 URL을 만들어 웹 화면으로 이동한다.
	fun startApplication() {
		val licenseUtilInstance = PreferenceStore.getInstance(this@IntroActivity)
		val ignoreRootingValue = licenseUtilInstance.getString("")
		// The let re-reads the same key when the first read differs from the compared literal, and
		// otherwise uses that literal.
		val ignoreDebugPortValue = PreferenceStore.getInstance(this@IntroActivity).getString("").let { value ->
			if ("" != value) {
				(PreferenceStore.getInstance(this@IntroActivity).getString(""))
			} else {
				""
			}
		}

		val licenseUtilInstance2 = PreferenceStore.getInstance(this@IntroActivity)
		var layerDeviceSecure = licenseUtilInstance2.getString("")
		val defaultDeviceSecure = ""
		if ("" == layerDeviceSecure) {
			layerDeviceSecure = defaultDeviceSecure
		}
		// When isDeviceSecure returns the default value, that value replaces the stored one, and
		// the default is written back through putEncrypted.
		if (defaultDeviceSecure == isDeviceSecure()) {
			layerDeviceSecure = isDeviceSecure()
			PreferenceStore.getInstance(this@IntroActivity).putEncrypted("", defaultDeviceSecure)
		}

		// With no stored rooting value (null or empty), the URL is only the server URL plus a
		// fixed suffix, and the debug-port and device-secure values are dropped. Otherwise all
		// three values are appended between fixed separators.
		val loadUrl = if (ignoreRootingValue.isNullOrEmpty()) {
			StringBuilder().append(SettingsHolder.serverUrl).append("").toString()
		} else {
			StringBuilder().append(SettingsHolder.serverUrl).append("")
				.append(ignoreRootingValue).append("")
				.append(ignoreDebugPortValue).append("")
				.append(layerDeviceSecure).toString()
		}

		// Extras are added to the activity's own intent. startMainUrl and loadSchemeUrl forward
		// this same intent, so these extras reach the web screen.
		when (intent.action) {
			"" -> {
				intent.putExtra("", "")
			}

			"" -> {
				intent.putExtra("", "")
			}
		}
		TaggedLogger.logDebug("", "" + intent.scheme)
		// A launch carrying both data and a scheme takes the deep-link path. loadSchemeUrl
		// receives the plain URL as a fallback and the same parameter suffix to append.
		if (intent.data != null && intent?.scheme != null) {
			loadSchemeUrl(
				loadUrl, StringBuilder().append("")
					.append(ignoreRootingValue).append("")
					.append(ignoreDebugPortValue).append("")
					.append(layerDeviceSecure)
					.toString()
			)
			return
		}
		startMainUrl(loadUrl)
	}

	/**
	 * The incoming intent is retargeted rather than replaced, so its action, data and extras go to
	 * LocalPayWebActivity. Assigning flags discards any flags the intent already had.
	 */
	private fun startMainUrl(url: String) {
		intent.setClass(this, LocalPayWebActivity::class.java)
		intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
				Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION

		// An externalCall_type of 5 takes priority over the stored value and the action checks
		// below.
		if (LocalPayApp.getInstance().externalCall_type == 5) {
			intent.putExtra("", url + "")
		} else {
			if (PreferenceStore.getInstance(this@IntroActivity).getString("")
					.isNullOrBlank() == false
			) {
				when (intent.action) {
					"" -> {
						intent.putExtra("", url + "")
					}

					"" -> {
						intent.putExtra("", url + "")
					}

					else -> {
						intent.putExtra("", "$url")
					}
				}
			} else {
				intent.putExtra("", "$url")
			}
		}
		// The type is reset after use, so a later launch does not inherit the external-call
		// branch.
		LocalPayApp.getInstance().externalCall_type = 0
		try {
			PayloadLoader.refreshEntries()
		} catch (e: Exception) {

		}
		startActivity(intent)
		// finish removes the intro screen, so back from the web screen does not return here.
		finish()
	}

	/**
	 * Wipes preferences, every entry in the app's data directory (the parent of cacheDir) except
	 * one skipped name, and the database, then exits the app.
	 */
	fun clearApplicationData() {
		PreferenceStore.getInstance(this@IntroActivity).clearAll()
		TaggedLogger.logVerbose("", "")

		val cacheDirectory = cacheDir
		val applicationDirectory = cacheDirectory.parent
		val applicationDirectoryFile = File(applicationDirectory)
		if (applicationDirectoryFile.exists()) {
			for (file in applicationDirectoryFile.list()) {
				if (file != "") {
					deleteFile(File(applicationDirectoryFile, file))
				}
			}
		}

		val instance = DBManager.getInstance(this@IntroActivity)
		// deleteData is null when DBManager.getInstance returns null, and the log then shows null.
		val deleteData: Int? = instance?.clear()

		TaggedLogger.logVerbose("", "$deleteData")

		onExit()
	}

	/**
	 * A null file counts as success. For a directory, only its contents are removed and the
	 * directory itself stays. The result is true only if every nested delete succeeded.
	 */
	fun deleteFile(file: File?): Boolean {
		if (file == null) {
			return true
		}

		if (file.isDirectory) {
			val subFileList: Array<String> = file.list()
			var deleteComplete = true

			for (sub in subFileList) {
				val subFile = File(file, sub)
				TaggedLogger.logVerbose("", subFile.absolutePath)
				// deleteFile runs before deleteComplete is checked, so one failure does not stop
				// the remaining deletes. For example, with two files where the first fails, the
				// second is still deleted and the method returns false.
				if (!(deleteFile(subFile) && deleteComplete)) {
					deleteComplete = false
				}
			}

			return deleteComplete
		}

		TaggedLogger.logVerbose("", file.absolutePath)

		return file.delete()
	}

	/**
	 * Acts only when the intent has data. It records the scheme and host in receiveScheme and
	 * receiveHost, then picks a branch by comparing them with fixed values.
	 */
	fun loadSchemeUrl(url: String, addUrl: String) {
		if (intent.data != null) {
			receiveScheme = intent?.scheme
			receiveHost = intent?.data?.host
			val schemeIntent = intent

			if ("" == receiveScheme) {
				if ("" == receiveHost) {
					val data = intent?.data
					val intentValue = data?.getQueryParameter("")
					val nfilterEncodedParam = data?.getQueryParameter("")
					TaggedLogger.logDebug("", "" + intentValue)
					val mainUrl = if ("" == nfilterEncodedParam) {
						StringBuilder().append(SettingsHolder.serverUrl).append(intentValue).append("").append(addUrl).toString()
					} else {
						StringBuilder().append(SettingsHolder.serverUrl).append(intentValue).append("").append(addUrl).toString()
					}

					// A link whose built URL points anywhere other than the configured server is
					// not forwarded, and the normal start URL opens instead.
					if (!isServerUrl(mainUrl)) {
						startMainUrl(url)
						return
					}

					schemeIntent.setClass(this, LocalPayWebActivity::class.java)
					schemeIntent.putExtra("", mainUrl)
					schemeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

					try {
						PayloadLoader.refreshEntries()
					} catch (e: Exception) {

					}
					startActivity(schemeIntent)
					finish()

					// The transition is overridden with zero animations right after finish, so the
					// switch to the web screen has no animation.
					overridePendingTransition(0, 0)
					return
				} else if ("" == receiveHost) {
					schemeIntent.setClass(this, LocalPayWebActivity::class.java)
					val intentValue = intent?.data?.getQueryParameter("")
					val nfilterEncodedParam = intent?.data?.getQueryParameter("")

					val mainUrl = StringBuilder().append(SettingsHolder.serverUrl).append("")
						.append(intentValue).append("").append(nfilterEncodedParam).toString()
					TaggedLogger.logDebug("", "" + mainUrl)

					if (!isServerUrl(mainUrl)) {
						startMainUrl(url)
						return
					}

					schemeIntent.putExtra("", mainUrl)
					schemeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

					try {
						PayloadLoader.refreshEntries()
					} catch (e: Exception) {

					}
					startActivity(schemeIntent)
					finish()

					overridePendingTransition(0, 0)
					return
				}

				// This branch requires appInitInfo and appLatestVersion to be non-null, or the !!
				// throws. The versions are compared as strings, character by character, so "2.0.0"
				// > "1.5.3" is true and shows the dialog.
				if (LocalPayApp.getInstance().appInitInfo?.appLatestVersion!! > AppUtils.getAppVersionName()) {
					// 앱 최신 버전 아닙니다.
					val updateAlertDialog = CustomDialog(mContext)
					val appInitInfo = LocalPayApp.getInstance().appInitInfo

					updateAlertDialog.configureDialog(
						titleText = "",
						iconResId = "",
						messageText = appInitInfo?.appMinorUpdateMessage ?: getString(R.string.app_minor_update_message),
						positiveButtonText = getString(R.string.update),
						positiveClickListener = IntroLinkClickListener(Ref.ObjectRef<CustomDialog>().apply { element = updateAlertDialog }, this@IntroActivity, addUrl, url),
						negativeButtonText = getString(R.string.cancel),
						negativeClickListener = SchemeUpdateCancelListener(this@IntroActivity, addUrl, url),
						cancelable = false
					)
					// The dialog listeners receive both URLs, so continuing after the dialog is
					// left to them.
					return
				}
				startMainUrl(url)
			}
		}
	}

	// 스킴으로 만든 URL이 설정된 서버와 같은 scheme, host, port 인지 확인한다.
	private fun isServerUrl(target: String): Boolean {
		val base = Uri.parse(SettingsHolder.serverUrl.toString())
		val uri = Uri.parse(target)
		return uri.scheme != null && uri.scheme.equals(base.scheme, ignoreCase = true) &&
				uri.host != null && uri.host.equals(base.host, ignoreCase = true) &&
				uri.port == base.port
	}

	companion object {
		private val TAG = ""
	}
}
