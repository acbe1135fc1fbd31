package com.quarenex.localpayplatform.activities

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.integrity.AbstractWebActivity
import app.integrity.ActivityQrCodeBinding
import app.integrity.BrightnessBridgeHandler
import app.integrity.QrBridgeHandler
import app.integrity.QrCodeBridgeHandler
import app.integrity.QrScannerBridgeHandler
import app.integrity.QrLayoutTask
import app.integrity.ScanLayoutBinding
import app.integrity.ScannerHost
import com.quarenex.localpayplatform.R
import java.util.Date

/**
 * QR 화면: 웹 화면이 getQrImage 로 넘긴 URL 을 이 화면의 BridgeWebView 로 열고, 아래의 스캐너가 읽은 QR 의 글을
 * 그 페이지에 넘긴다 (페이지가 RESULT_HANDLER 로 등록한 핸들러). 페이지는 스캐너를 다시 열거나 숨기고, 화면을 닫는다.
 */
class QrCodeActivity : AbstractWebActivity() {

	lateinit var binding: ActivityQrCodeBinding

	lateinit var scanner: ScannerHost

	var baseUrl: String = ""

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ScanLayoutBinding(DataBindingUtil.getDefaultComponent(), layoutInflater.inflate(R.layout.activity_qr_code, null))
		setContentView(binding.root)

		binding.webView.registerHandler("shpa_webviewClose", QrCodeBridgeHandler(this))
		binding.webView.registerHandler("shpa_webviewCloseWithRefresh", QrBridgeHandler(this))
		binding.webView.registerHandler("shpa_setMaxBrightness", BrightnessBridgeHandler(this))
		binding.webView.registerHandler("shpa_showQrScanner", QrScannerBridgeHandler(this))

		scanner = ScannerHost(this, binding.qrcodeScannerView)
		binding.qrcodeScannerView.post(QrLayoutTask(this))
		setScanned(false)
		scanner.decode()

		baseUrl = intent.getStringExtra(EXTRA_URL) ?: ""
		binding.webView.loadUrl(baseUrl)
	}

	override fun onResume() {
		super.onResume()
		if (binding.layoutScan.visibility == View.VISIBLE) scanner.onResume()
	}

	override fun onPause() {
		super.onPause()
		scanner.onPause()
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		if (requestCode != ScannerHost.REQUEST_CAMERA) return
		if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) scanner.onResume() else scanner.onCameraError()
	}

	// 읽은 글을 페이지에 넘긴다. 페이지가 스캐너를 다시 열 때까지(setScanned(false)) 다음 글은 넘기지 않는다.
	fun onScanned(text: String) {
		if (scanned) return
		setScanned(true)
		setScanDate(Date())
		binding.webView.callHandler(RESULT_HANDLER, text, null)
	}

	companion object {
		const val EXTRA_URL = "url"

		// 페이지가 읽은 QR 의 글을 받으려고 registerHandler 로 등록하는 이름
		const val RESULT_HANDLER = "qrScanResult"

		private var scanned = false
		private var scanDate: Date? = null

		@JvmStatic
		fun getBinding(a: QrCodeActivity): ActivityQrCodeBinding = a.binding

		@JvmStatic
		fun setScanned(value: Boolean) {
			scanned = value
		}

		@JvmStatic
		fun setScanDate(date: Date?) {
			scanDate = date
		}

		// 스캐너를 다시 켜고 다음 QR 을 읽는다.
		@JvmStatic
		fun showOverlayFor(a: QrCodeActivity) {
			a.scanner.onResume()
			a.scanner.decode()
		}

		@JvmStatic
		fun hideOverlayFor(a: QrCodeActivity) {
			a.scanner.onPause()
		}
	}
}
