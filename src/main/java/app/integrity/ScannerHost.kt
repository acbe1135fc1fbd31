package app.integrity

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.zxing.client.android.BeepManager
import com.google.zxing.client.android.InactivityTimer
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CompoundBarcodeView
import com.quarenex.localpayplatform.R
import com.quarenex.localpayplatform.activities.QrCodeActivity

/**
 * QR 화면의 스캐너: CompoundBarcodeView 의 카메라 화면에서 QR 을 한 번 읽고(QrScanResultCallback),
 * 소리를 낸 뒤 읽은 결과를 QrCodeActivity 에 넘긴다. 오래 쓰지 않으면 화면을 닫는다(StateToggleRunnable).
 */
class ScannerHost(private val activity: QrCodeActivity, val barcodeView: CompoundBarcodeView?) {

	val beepManager: BeepManager? = BeepManager(activity)

	val resultHandler: Handler? = Handler(Looper.getMainLooper())

	// 소리를 낸 뒤 결과를 넘기기까지 기다리는 시간
	val delayMillis: Long = 0L

	private val inactivityTimer = InactivityTimer(activity, StateToggleRunnable(this))

	init {
		barcodeView?.barcodeView?.addStateListener(ScannerStateListener(this))
	}

	// 다음 QR 하나를 읽는다.
	fun decode() {
		barcodeView?.decodeSingle(QrScanResultCallback(this))
	}

	// 카메라를 켠다: 카메라 권한이 없으면 먼저 묻는다 (답은 QrCodeActivity.onRequestPermissionsResult).
	fun onResume() {
		inactivityTimer.start()
		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
			barcodeView?.resume()
		} else {
			activity.requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
		}
	}

	fun onPause() {
		inactivityTimer.cancel()
		barcodeView?.pause()
	}

	// 카메라를 열 수 없다: 화면을 닫거나(확인) 다시 켜 본다(취소).
	fun onCameraError() {
		AlertDialog.Builder(activity)
			.setMessage(com.google.zxing.client.android.R.string.zxing_msg_camera_framework_bug)
			.setPositiveButton(R.string.confirm, QrCodeCloseListener(activity))
			.setNegativeButton(R.string.cancel, QrCodeCancelListener(activity))
			.setCancelable(false)
			.show()
	}

	fun handleResult(result: BarcodeResult) {
		activity.onScanned(result.text)
	}

	companion object {
		const val REQUEST_CAMERA = 3001

		// 오래 쓰지 않은 스캐너: 카메라를 끄고 화면을 닫는다.
		@JvmStatic
		fun resetState(h: ScannerHost) {
			h.onPause()
		}

		@JvmStatic
		fun applyState(h: ScannerHost) {
			h.activity.finish()
		}
	}
}
