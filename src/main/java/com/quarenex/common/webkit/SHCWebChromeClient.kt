package com.quarenex.common.webkit

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import androidx.core.content.ContextCompat
import app.integrity.AbstractWebActivity
import app.integrity.CustomDialog
import app.integrity.GeoPermissionClickListener
import com.quarenex.localpayplatform.R

/**
 * 웹 화면의 크롬 클라이언트: 페이지의 콘솔 메시지를 디버그 방송으로 보내고, 페이지의 위치 권한 요청에 답한다.
 */
class SHCWebChromeClient(private val activity: AbstractWebActivity) : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        activity.sendBroadcast(
            Intent(BROADCAST_ACTION_WEBVIEW_DEBUG).setPackage(activity.packageName)
                .putExtra("", consoleMessage.message())
        )
        return super.onConsoleMessage(consoleMessage)
    }

    // 위치 권한이 있으면 허용하고, 없으면 안내 팝업의 버튼(GeoPermissionClickListener)이 거부로 답한다.
    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            callback.invoke(origin, true, false)
            return
        }
        activity.webviewGeoCallback = callback
        activity.origin = origin
        CustomDialog(activity).configureDialog(
            "1", "", activity.getString(R.string.text_dialog_location_permission), activity.getString(R.string.confirm),
            GeoPermissionClickListener(activity), "", null
        )
    }

    companion object {
        const val BROADCAST_ACTION_WEBVIEW_DEBUG = "com.quarenex.common.webkit.WEBVIEW_DEBUG"
    }
}
