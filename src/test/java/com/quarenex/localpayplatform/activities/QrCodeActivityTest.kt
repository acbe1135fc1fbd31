package com.quarenex.localpayplatform.activities

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.view.TextureView
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.quarenex.common.webkit.CallBackFunction
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer

// The camera and the speaker are devices: Robolectric's camera takes the frames the test makes (a QR code drawn by
// zxing's encoder), and its media player accepts the beep. Decoding is the scanner library's own, over zxing core.
@RunWith(RobolectricTestRunner::class)
class QrCodeActivityTest {

	private lateinit var web: LocalPayWebActivity

	@Before
	fun devices() {
		ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
	}

	private fun call(activity: QrCodeActivity, name: String, data: String): String? {
		var answer: String? = null
		activity.binding.webView.handleCall(name, data, object : CallBackFunction {
			override fun onCallBack(data: String?) {
				answer = data
			}
		})
		return answer
	}

	// Opens the web screen, asks it for the QR screen as the page does, and opens the screen it started.
	private fun openQr(): QrCodeActivity {
		web = Robolectric.buildActivity(LocalPayWebActivity::class.java, Intent().putExtra("", "http://127.0.0.1:18080/main")).setup().get()
		var answer: String? = null
		web.binding.webView.handleCall("shpa_getQrImage", """{"url":"http://127.0.0.1:18080/qr"}""", object : CallBackFunction {
			override fun onCallBack(data: String?) {
				answer = data
			}
		})
		assertEquals("Y", JSONObject(answer!!).getString("res"))
		val started = shadowOf(web).nextStartedActivityForResult
		return Robolectric.buildActivity(QrCodeActivity::class.java, started.intent).setup().get()
	}

	private fun waitFor(condition: () -> Boolean) {
		for (i in 0 until 100) {
			ShadowLooper.idleMainLooper()
			if (condition()) return
			Thread.sleep(20)
		}
	}

	// The preview's surface becomes available (a device event), then the camera takes one frame showing `text`.
	private fun show(qr: QrCodeActivity, text: String) {
		val barcodeView = qr.binding.qrcodeScannerView.barcodeView
		waitFor { barcodeView.width > 0 }
		val texture = barcodeView.getChildAt(0) as TextureView
		if (!texture.isAvailable) {
			val surface = SurfaceTexture(0)
			texture.setSurfaceTexture(surface)
			texture.surfaceTextureListener!!.onSurfaceTextureAvailable(surface, texture.width, texture.height)
		}
		waitFor { barcodeView.isPreviewActive }
		val instance = barcodeView.cameraInstance
		val manager = instance.javaClass.getDeclaredMethod("getCameraManager").apply { isAccessible = true }.invoke(instance)
		val camera = manager.javaClass.getDeclaredField("camera").apply { isAccessible = true }.get(manager) as Camera
		waitFor { shadowOf(camera).isPreviewing }
		val size = camera.parameters.previewSize
		val (w, h) = size.width to size.height
		val side = minOf(w, h) / 2
		val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side)
		val frame = ByteArray(w * h * 3 / 2) { 128.toByte() }
		for (y in 0 until h) for (x in 0 until w) {
			val (cx, cy) = x - (w - side) / 2 to y - (h - side) / 2
			frame[y * w + x] = if (cx in 0 until side && cy in 0 until side && code[cx, cy]) 0 else -1
		}
		shadowOf(camera).invokePreviewCallback(frame)
	}

	private fun pageGot(qr: QrCodeActivity, text: String): Boolean {
		val script = shadowOf(qr.binding.webView).lastEvaluatedJavascript ?: return false
		return script.contains("\"handlerName\":\"${QrCodeActivity.RESULT_HANDLER}\"") && script.contains("\"data\":\"$text\"")
	}

	@Test
	fun eachScannedCodeReachesTheQrPageAndBackReturnsToTheWebScreen() {
		ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { orientation = 90 })
		val qr = openQr()
		assertEquals("http://127.0.0.1:18080/qr", shadowOf(qr.binding.webView).lastLoadedUrl)

		show(qr, "PAY-0001")
		waitFor { pageGot(qr, "PAY-0001") }
		assertTrue(pageGot(qr, "PAY-0001"))

		// the page opens the scanner again for the next code
		call(qr, "shpa_showQrScanner", "{}")
		show(qr, "PAY-0002")
		waitFor { pageGot(qr, "PAY-0002") }
		assertTrue(pageGot(qr, "PAY-0002"))

		qr.onBackPressedDispatcher.onBackPressed()
		assertTrue(qr.isFinishing)
		assertFalse(web.isFinishing)
	}

	@Test
	fun pageHidesAndShowsTheScanner() {
		ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { orientation = 90 })
		val qr = openQr()
		val scanner = qr.binding.qrcodeScannerView.barcodeView
		waitFor { !scanner.isCameraClosed }

		call(qr, "shpa_showQrScanner", """{"":"N"}""")
		assertEquals(View.GONE, qr.binding.layoutScan.visibility)
		waitFor { scanner.isCameraClosed }
		assertTrue(scanner.isCameraClosed)

		val answer = call(qr, "shpa_showQrScanner", "{}")
		assertEquals(View.VISIBLE, qr.binding.layoutScan.visibility)
		assertEquals(1, JSONObject(answer!!).length())
		waitFor { !scanner.isCameraClosed }
		assertFalse(scanner.isCameraClosed)
	}

	@Test
	fun cameraErrorOffersToCloseTheScreen() {
		ShadowCamera.clearCameraInfo()
		val qr = openQr()
		waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
		ShadowLooper.idleMainLooper()
		assertTrue(qr.isFinishing)
	}
}
