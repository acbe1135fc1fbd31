package com.quarenex.localpayplatform.push

import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.integrity.PushPopupClickListener
import app.integrity.PushPopupImageTarget
import app.integrity.PushPopupRunnable
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 앱이 떠 있을 때 받은 푸시 메시지의 팝업: 제목과 내용(이미지가 있으면 이미지와 함께)을 CustomDialog 로 보여 주고,
 * 확인은 웹 화면을 열고(PushPopupClickListener) 취소는 닫는다.
 */
class PushPopupActivity : AppCompatActivity() {

	private var info: PushInfo? = null
	private var detail = JSONObject()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setCurrentActivity(this)
		info = intent.getParcelableExtra(EXTRA_PUSH_INFO)
		detail = runCatching { JSONObject(info?.ext ?: "") }.getOrDefault(JSONObject())
		val image = detail.optString("IMG")
		if (image.isEmpty()) {
			displayBitmap(null)
		} else {
			lifecycleScope.launch(Dispatchers.IO) { Glide.with(this@PushPopupActivity).asBitmap().load(image).into(PushPopupImageTarget(this@PushPopupActivity)) }
		}
	}

	override fun onDestroy() {
		if (getCurrentActivity() === this) setCurrentActivity(null)
		super.onDestroy()
	}

	fun getLogTag(): String = TAG

	// 팝업 제목
	fun getText(): String = info?.message ?: ""

	fun displayBitmap(bitmap: Bitmap?) {
		runOnUiThread(PushPopupRunnable(this, bitmap))
	}

	companion object {
		private const val TAG = "PushPopupActivity"
		const val EXTRA_PUSH_INFO = "pushInfo"

		private var currentActivity: PushPopupActivity? = null

		@JvmStatic fun setCurrentActivity(activity: PushPopupActivity?) {
			currentActivity = activity
		}

		@JvmStatic fun getCurrentActivity(): PushPopupActivity? = currentActivity

		// 팝업 내용: 메시지의 설명(EXP)
		@JvmStatic fun getInstance(activity: PushPopupActivity): String? = activity.detail.optString("EXP")

		@JvmStatic fun getClickListener(activity: PushPopupActivity): DialogInterface.OnClickListener = PushPopupClickListener(activity)

		@JvmStatic fun getLogTag(activity: PushPopupActivity): String = activity.getLogTag()
	}
}
