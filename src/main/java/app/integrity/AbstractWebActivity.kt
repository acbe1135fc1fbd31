package app.integrity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.KeyguardManager
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.webkit.GeolocationPermissions
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.quarenex.common.ocr.PaceCaptureActivity
import com.quarenex.common.ocr.PaceResultActivity
import com.quarenex.common.webkit.CallBackFunction
import com.quarenex.common.webkit.ResponseParam
import com.quarenex.localpayplatform.R
import com.quarenex.localpayplatform.activities.LocalPayWebActivity
import org.json.JSONObject

/**
 * 인트로와 웹 화면 액티비티의 공통 기능: 진행 표시, 토스트, 권한 확인 완료 처리, 앱 종료,
 * 그리고 웹 페이지가 브릿지로 부르는 공통 메소드 (응답은 CallBackFunction 으로 넘긴다)
 */
abstract class AbstractWebActivity : BaseActivity(), ExitHandler {

    @JvmField val TYPE_GPS_SETTING = 1001
    @JvmField val TYPE_GPS_SETTING_FOR_WEB = 1002
    @JvmField val TYPE_PERMISSION_REQUEST_SETTING = 1003
    @JvmField val TYPE_PERMISSION_REQUEST_FIRST = 1004
    @JvmField val REQUEST_PACE_CAPTURE = 1005
    @JvmField val REQUEST_PACE_RESULT = 1006

    // 웹 페이지의 위치 권한 요청에 답할 콜백과 그 요청의 출처 (SHCWebChromeClient 가 넣는다)
    var webviewGeoCallback: GeolocationPermissions.Callback? = null
    var origin: String? = null

    // 위치 요청(extendReqLoc)에 답할 콜백
    var mLocfunction: CallBackFunction? = null

    // 신분증 촬영(extendGetPaceCapture)에 답할 콜백
    var mPaceFunction: CallBackFunction? = null

    // 진행 표시 다이얼로그
    val progress: Dialog by lazy {
        Dialog(this).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * 권한 확인을 시작한다. 허용되지 않은 권한이 있으면 권한 안내 다이얼로그를 보이고, 그 확인 버튼이 권한을 요청한다.
     * 확인이 끝나면 (요청의 답을 받으면) onPermissionCheckFinish 가 불린다.
     */
    open fun setPermission(type: Int) {
        val missing = APP_PERMISSIONS.filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            onPermissionCheckFinish()
            return
        }
        val dialog = PermissionDialog(this)
        dialog.setListener(PermissionRequestListener(this, dialog, missing.toTypedArray()))
        dialog.show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == TYPE_PERMISSION_REQUEST_FIRST) onPermissionCheckFinish()
    }

    /**
     * 권한 확인이 끝난 뒤 실행되는 영역: 위치 요청(extendReqLoc)이 권한을 물었으면, 허용되면 위치를 요청하고 거부되면 거절로 답한다.
     */
    open fun onPermissionCheckFinish() {
        val function = mLocfunction ?: return
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) extendReqLoc("", function)
        else declineLocation()
    }

    // 위치 요청에 거절로 답한다 (위치 설정 팝업의 취소와 같은 답).
    private fun declineLocation() {
        LocationDeclineListener(this).onClick(null, DialogInterface.BUTTON_NEGATIVE)
        mLocfunction = null
    }

    fun showProgress() {
        if (!isFinishing && !progress.isShowing) progress.show()
    }

    fun hideProgress() {
        if (progress.isShowing) progress.dismiss()
    }

    fun showToast(message: String?) {
        Toast.makeText(this, message ?: "", Toast.LENGTH_SHORT).show()
    }

    // 기기 잠금(PIN, 패턴, 생체) 설정 여부: "Y" 또는 "N"
    fun isDeviceSecure(): String =
        if ((getSystemService(KEYGUARD_SERVICE) as KeyguardManager).isDeviceSecure) "Y" else "N"

    /**
     * 앱을 종료한다.
     */
    override fun onExit() {
        hideProgress()
        finishAffinity()
    }

    // 웹이 넘긴 값: JSON 이면 key 의 값, 아니면 data 그대로
    fun dataValue(data: String, key: String): String =
        runCatching { JSONObject(data).optString(key) }.getOrDefault(data)

    // 결과를 ResponseParam JSON 으로 웹에 돌려준다.
    fun reply(function: CallBackFunction?, result: String) {
        function?.onCallBack(ResponseParam().apply { res = result }.toJson())
    }

    /** 다른 앱 실행: 설치되어 있으면 실행하고, 없으면 마켓의 앱 화면을 연다. */
    fun connectToExApp(data: String, function: CallBackFunction) {
        val pkg = dataValue(data, "package")
        val launch = packageManager.getLaunchIntentForPackage(pkg)
        startActivity(launch ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")))
        reply(function, if (launch != null) "Y" else "N")
    }

    /** 신분증 촬영: 촬영 화면, 인식 결과 화면을 차례로 열고 결과를 onActivityResult 에서 답한다. */
    open fun extendGetPaceCapture(data: String, function: CallBackFunction) {
        mPaceFunction = function
        startActivityForResult(Intent(this, PaceCaptureActivity::class.java), REQUEST_PACE_CAPTURE)
    }

    // 촬영되면 결과 화면을 연다. 결과 화면의 다시 촬영과 뒤로 가기는 촬영 화면으로, 촬영 화면을 닫으면 "N" 으로 답한다.
    // 결과 화면의 Intent 값들은 숨긴 같은 이름으로 담겨 있어, 신분증 종류와 이미지는 그 화면과 인식 결과에서 읽는다.
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 위치 설정 화면에서 돌아오면: 위치 서비스가 켜졌으면 요청을 이어 가고, 아니면 거절로 답한다.
        val function = mLocfunction
        if (requestCode == TYPE_GPS_SETTING_FOR_WEB && function != null) {
            if (isGpsOn()) extendReqLoc("", function) else declineLocation()
        }
        val result = PaceResultActivity.instance
        if (requestCode == REQUEST_PACE_CAPTURE && resultCode == RESULT_OK) {
            startActivityForResult(Intent(this, PaceResultActivity::class.java), REQUEST_PACE_RESULT)
        } else if (requestCode == REQUEST_PACE_CAPTURE) {
            reply(mPaceFunction, "N")
            mPaceFunction = null
        } else if (requestCode == REQUEST_PACE_RESULT && (resultCode != RESULT_OK || result == null)) {
            startActivityForResult(Intent(this, PaceCaptureActivity::class.java), REQUEST_PACE_CAPTURE)
        } else if (requestCode == REQUEST_PACE_RESULT) {
            val image = if (result!!.resultType == 0) RecognitionResult.idCardImage else result.imageBytes
            mPaceFunction?.onCallBack(
                JSONObject().put("res", "Y").put("idType", result.idType).put("resultType", result.resultType)
                    .put("image", FieldValueHelper.describe(image)).toString()
            )
            mPaceFunction = null
        }
    }

    /** 간편결제 공통 리다이렉트: 받은 URL 을 그 URL 을 여는 앱(브라우저, 결제 앱)으로 넘긴다. 여는 앱이 없으면 "N" 으로 답한다. */
    fun extendReqCon(data: String, function: CallBackFunction) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(dataValue(data, "url"))))
        } catch (e: ActivityNotFoundException) {
            return reply(function, "N")
        }
        reply(function, "Y")
    }

    /** 간편결제 위치서비스: 위치 서비스가 꺼져 있으면 설정 팝업을, 켜져 있으면 현재 위치를 mLocfunction 으로 답한다. */
    @SuppressLint("MissingPermission")
    fun extendReqLoc(data: String, function: CallBackFunction) {
        mLocfunction = function
        val granted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (!isGpsOn()) {
            CustomDialog(this).configureDialog(
                "2", "", getString(R.string.text_dialog_gps_setting), getString(R.string.confirm),
                LocationSettingsListener(this), getString(R.string.cancel), LocationDeclineListener(this)
            )
        } else if (!granted) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), TYPE_PERMISSION_REQUEST_FIRST)
        } else {
            val client = LocationServices.getFusedLocationProviderClient(this)
            val callback = LocationUpdateCallback(this)
            client.requestLocationUpdates(LocationRequest.create().setNumUpdates(1), callback, Looper.getMainLooper())
        }
    }

    private fun isGpsOn() = (getSystemService(LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)

    override fun onLocationChanged(location: Location?) {
        val json = JSONObject()
        location?.let { json.put("latitude", it.latitude).put("longitude", it.longitude) }
        mLocfunction?.onCallBack(json.toString())
        mLocfunction = null
    }

    /** 새 웹 화면(팝업)으로 URL 을 연다. 그 화면이 닫히며 돌려준 결과는 이 화면의 onActivityResult 가 받는다. */
    fun openBrowser(data: String, function: CallBackFunction) {
        val intent = Intent(this, LocalPayWebActivity::class.java)
            .putExtra("", dataValue(data, "url"))
            .putExtra(LocalPayWebActivity.EXTRA_POPUP, true)
        startActivityForResult(intent, LocalPayWebActivity.REQUEST_POPUP)
        reply(function, "Y")
    }

    /** 웹이 넘긴 제목과 메시지로 팝업을 띄운다. 누른 버튼은 받은 JSON 에 담겨 콜백으로 돌아간다. */
    fun showPopup(data: String, function: CallBackFunction) {
        val json = runCatching { JSONObject(data) }.getOrDefault(JSONObject())
        val dialog = CustomDialog(this)
        dialog.configureDialog(
            json.optString("type", "1"), json.optString("title"), json.optString("message", data),
            json.optString("confirm", getString(R.string.confirm)), JsonCallbackClickListener(json, function),
            json.optString("cancel", getString(R.string.cancel)), JsonResultClickListener(json, function)
        )
    }

    /** 화면 밝기를 최대로 한다. */
    fun setMaxBrightness(data: String?, function: CallBackFunction) {
        window.attributes = window.attributes.apply { screenBrightness = 1.0f }
        reply(function, "Y")
    }

    /** 이 웹 화면을 닫는다. */
    fun webviewClose(data: String?, function: CallBackFunction) {
        reply(function, "Y")
        finish()
    }

    /** 이 웹 화면을 닫고, 이 화면을 연 웹 화면을 새로 고친다. */
    fun webviewCloseRefresh(data: String?, function: CallBackFunction) {
        setResult(RESULT_OK)
        webviewClose(data, function)
    }

    /** 이 웹 화면을 닫고, 이 화면을 연 웹 화면에서 받은 URL 을 연다. */
    fun webviewCloseWithURL(data: String, function: CallBackFunction) {
        setResult(RESULT_OK, Intent().putExtra("", dataValue(data, "url")))
        webviewClose(data, function)
    }

    companion object {
        // 권한 안내 다이얼로그가 요청하는 실행 중 권한 (카메라: QR, 신분증 촬영; 위치: 간편결제 위치서비스)
        val APP_PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
