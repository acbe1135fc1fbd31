package com.quarenex.common.ocr

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.view.SurfaceView
import app.integrity.RecognitionResult
import com.fendedex.decrypt.XPaceIdCardDecrypt
import com.fendedex.lib.StillImageCamera
import com.quarenex.common.webkit.CallBackFunction
import com.quarenex.localpayplatform.R
import com.quarenex.localpayplatform.activities.LocalPayWebActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.awt.Color
import java.awt.Polygon
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class PaceCaptureTest {

	@get:Rule
	val folder = TemporaryFolder()

	private var answer: String? = null

	@After
	fun clearImage() {
		System.clearProperty(StillImageCamera.IMAGE_PROPERTY)
	}

	// A light card with the given corners on a dark photo, and the field file the recognition stand-in reads beside it.
	private fun card(name: String, corners: IntArray, fields: String) {
		val image = BufferedImage(1280, 960, BufferedImage.TYPE_INT_RGB)
		val g = image.createGraphics()
		g.color = Color(40, 40, 40)
		g.fillRect(0, 0, 1280, 960)
		g.color = Color(235, 235, 225)
		g.fillPolygon(Polygon(intArrayOf(corners[0], corners[2], corners[4], corners[6]), intArrayOf(corners[1], corners[3], corners[5], corners[7]), 4))
		ImageIO.write(image, "jpeg", File(folder.root, "$name.jpg"))
		File(folder.root, "$name.txt").writeText(fields)
		System.setProperty(StillImageCamera.IMAGE_PROPERTY, File(folder.root, "$name.jpg").path)
	}

	private fun waitFor(what: String, done: () -> Boolean) {
		val end = System.currentTimeMillis() + 20000
		while (!done()) {
			assertTrue("timed out: $what", System.currentTimeMillis() < end)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
			Thread.sleep(10)
		}
	}

	private fun openWeb(): LocalPayWebActivity {
		val web = Robolectric.buildActivity(LocalPayWebActivity::class.java, Intent().putExtra("", "http://127.0.0.1:18080/main")).setup().get()
		web.binding.webView.handleCall("shpa_extendGetPaceCapture", "", object : CallBackFunction {
			override fun onCallBack(data: String?) {
				answer = data
			}
		})
		return web
	}

	// Starts the activity the web screen asked for, and hands what it returned back to the web screen.
	private fun <T : Activity> next(web: LocalPayWebActivity, type: Class<T>, act: (T) -> Unit) {
		val started = shadowOf(web).nextStartedActivityForResult
		assertEquals(type.name, started.intent.component!!.className)
		val activity = Robolectric.buildActivity(type, started.intent).setup().get()
		act(activity)
		shadowOf(web).receiveResult(started.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
	}

	// Plays the display: the preview surface appears in landscape, the camera opens and shows its first frame.
	private fun shoot(capture: PaceCaptureActivity) {
		val surface = capture.previewView.getChildAt(0) as SurfaceView
		val holder = shadowOf(surface).fakeSurfaceHolder
		holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
		holder.emitSurfaceChanged(0, 1024, 768)
		waitFor("card detected") { capture.takePicture.isEnabled }
		capture.takePicture.performClick()
		waitFor("picture warped") { capture.isFinishing }
	}

	@Test
	fun capturedCardsAreRecognisedAndReachThePage() {
		val cards = listOf(
			Triple("id", intArrayOf(200, 150, 1080, 190, 1050, 800, 230, 760), "type=1\n1=900101-1234567|100,300,500,360\n2=홍길동|100,200,400,260\n3=2015.03.02"),
			Triple("licence", intArrayOf(300, 200, 1000, 160, 1040, 700, 260, 740), "type=3\n2=김철수|100,200,400,260\n5=11-12-345678-90|500,400,900,460\n6=A1B2C3")
		)
		for ((name, corners, fields) in cards) {
			card(name, corners, fields)
			answer = null
			val web = openWeb()
			next(web, PaceCaptureActivity::class.java) { shoot(it) }
			next(web, PaceResultActivity::class.java) { result ->
				waitFor("recognised") { result.nameEdit != null }
				assertEquals(fields.lines().first { it.startsWith("2=") }.substringAfter('=').substringBefore('|'), result.nameEdit.text.toString())
				// The confirm button and the send-image button both hand the result on.
				result.findViewById<android.view.View>(if (name == "id") R.id.id_result_button_cancel else R.id.id_result_button_recog).performClick()
			}
			val json = JSONObject(answer!!)
			assertEquals("Y", json.getString("res"))
			assertEquals(PaceResultActivity.instance.idType, json.getString("idType"))
			assertEquals(0, json.getInt("resultType"))
			val jpeg = XPaceIdCardDecrypt.DecryptIdCardImage(Base64.decode(json.getString("image"), Base64.NO_WRAP))
			val card = ImageIO.read(ByteArrayInputStream(jpeg))
			assertEquals(1020 to 632, card.width to card.height)
			// The warp fills the picture with the card, and the ID or licence number box is masked in black.
			assertTrue(Color(card.getRGB(800, 100)).red > 200)
			val box = (fields.lines().first { it.startsWith("1=") || it.startsWith("5=") }).substringAfter('|').split(',').map { it.toInt() }
			assertTrue(Color(card.getRGB((box[0] + box[2]) / 2, (box[1] + box[3]) / 2)).red < 40)
		}
	}

	@Test
	fun retryAndBackReturnToTheCameraAndClosingAnswersN() {
		card("id", intArrayOf(200, 150, 1080, 190, 1050, 800, 230, 760), "type=1\n2=홍길동")
		val web = openWeb()
		next(web, PaceCaptureActivity::class.java) { shoot(it) }
		next(web, PaceResultActivity::class.java) { it.findViewById<android.view.View>(R.id.id_result_button_retry).performClick() }
		next(web, PaceCaptureActivity::class.java) { shoot(it) }
		next(web, PaceResultActivity::class.java) { it.findViewById<android.view.View>(R.id.btn_title_left).performClick() }
		assertNull(answer)
		next(web, PaceCaptureActivity::class.java) { it.findViewById<android.view.View>(R.id.id_preview_button_close).performClick() }
		assertEquals("N", JSONObject(answer!!).getString("res"))
	}

	@Test
	fun guideDotsShowAndAnUnrecognisedCardClosesThroughItsDialog() {
		card("blank", intArrayOf(200, 150, 1080, 190, 1050, 800, 230, 760), "type=0")
		val web = openWeb()
		next(web, PaceCaptureActivity::class.java) { capture ->
			// the guide dots are white at alpha 100, not transparent
			val overlay = (0 until capture.previewView.childCount).map { capture.previewView.getChildAt(it) }.single { it.javaClass.simpleName == "ViewfinderOverlay" }
			val corners = overlay.javaClass.getDeclaredField("cornerPaint").apply { isAccessible = true }.get(overlay) as android.graphics.Paint
			assertEquals(android.graphics.Color.argb(100, 255, 255, 255), corners.color)
			shoot(capture)
		}
		next(web, PaceResultActivity::class.java) { result ->
			waitFor("failure dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
			ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
			shadowOf(Looper.getMainLooper()).idle()
			assertTrue(result.isFinishing)
		}
	}

	@Test
	fun noCardInViewKeepsTheShutterOff() {
		card("empty", intArrayOf(0, 0, 0, 0, 0, 0, 0, 0), "type=1")
		val web = openWeb()
		next(web, PaceCaptureActivity::class.java) { capture ->
			val holder = shadowOf(capture.previewView.getChildAt(0) as SurfaceView).fakeSurfaceHolder
			holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
			holder.emitSurfaceChanged(0, 1024, 768)
			waitFor("frame checked, shutter off") { !capture.takePicture.isEnabled }
			capture.onBackPressed()
		}
		assertEquals("N", JSONObject(answer!!).getString("res"))
	}
}
