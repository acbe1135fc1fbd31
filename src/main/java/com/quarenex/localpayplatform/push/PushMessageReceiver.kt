package com.quarenex.localpayplatform.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import app.integrity.NotificationImageListener
import app.integrity.PreferenceStore
import com.bumptech.glide.Glide
import com.quarenex.common.webkit.LocalPayWebViewManager
import com.quarenex.localpayplatform.R
import org.json.JSONObject
import unnamed.DBManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 푸시 메시지 수신: 메시지(JSON: seqno, message, ext, senddate; ext 는 PMSG 항목 PID, TT_KEY, LNK_TCD, LNK_VL, EXP, IMG,
 * BX_F, PUP_F, TP)를 PMSG 에 저장하고, 알림을 띄우고(이미지가 있으면 큰 그림으로), 웹 화면이 열려 있으면 팝업을 띄운다.
 */
class PushMessageReceiver : BroadcastReceiver() {

	override fun onReceive(context: Context, intent: Intent) {
		val json = intent.getStringExtra("message") ?: return
		val message = JSONObject(json)
		val ext = message.optJSONObject("ext") ?: runCatching { JSONObject(message.optString("ext")) }.getOrDefault(JSONObject())
		val info = PushInfo(message.optString("seqno"), message.optString("message"), ext.toString(), message.optString("senddate"))
		val key = ext.optString("TT_KEY", info.seqNo)
		val now = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date())
		notify(context, info.message ?: "", ext.optString("EXP"), ext.optString("IMG"), key)
		if (LocalPayWebViewManager.getInstance().getActivity() != null && ext.optString("PUP_F", "Y") == "Y") {
			context.startActivity(Intent(context, PushPopupActivity::class.java).putExtra(PushPopupActivity.EXTRA_PUSH_INFO, info)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
		}
		// PMSG 저장: DBManager 의 암호화가 준비되지 않으면(키를 만들 수 없으면) 알림과 팝업만 남는다.
		runCatching {
			DBManager.getInstance(context)?.insertPushMsgInfo(
				json, ext.optString("PID", PreferenceStore.getInstance(context).key), info.message, key, ext.optString("LNK_TCD"),
				ext.optString("LNK_VL"), ext.optString("EXP"), ext.optString("IMG"), ext.optString("BX_F", "Y"), ext.optString("PUP_F", "Y"),
				ext.optString("TP"), "", now, info.seqNo, ext.toString(), info.sendDate
			)
		}.onFailure { Log.e(TAG, "PMSG: " + it.message) }
	}

	private fun notify(context: Context, title: String, summary: String, image: String, id: String) {
		val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
		if (Build.VERSION.SDK_INT >= 26) manager.createNotificationChannel(NotificationChannel(CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH))
		val builder = NotificationCompat.Builder(context, CHANNEL).setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.stat_notify_chat)
			.setContentTitle(title).setContentText(summary).setAutoCancel(true)
		val listener = NotificationImageListener(title, summary, builder, manager, id)
		if (image.isEmpty()) {
			listener.onLoadFailed(null, null, null, true)
		} else {
			val pending = goAsync()
			Thread {
				Glide.with(context).asBitmap().load(image).listener(listener).submit()
				pending.finish()
			}.start()
		}
	}

	companion object {
		private const val CHANNEL = "push"
		private const val TAG = "PushMessageReceiver"
	}
}
