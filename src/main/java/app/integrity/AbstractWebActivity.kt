package app.integrity

import android.app.Dialog
import android.app.KeyguardManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar
import android.widget.Toast

/**
 * 인트로와 웹 화면 액티비티의 공통 기능: 진행 표시, 토스트, 권한 확인 완료 처리, 앱 종료
 */
abstract class AbstractWebActivity : BaseActivity() {

    // 진행 표시 다이얼로그
    var progress: Dialog? = null

    /**
     * 권한 확인을 시작한다. 확인이 끝나면 onPermissionCheckFinish 가 불린다.
     */
    open fun setPermission(type: Int) {
        onPermissionCheckFinish()
    }

    /**
     * 권한 확인이 끝난 뒤 실행되는 영역
     */
    open fun onPermissionCheckFinish() {
    }

    fun showProgress() {
        if (isFinishing) return
        val dialog = progress ?: Dialog(this).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        progress = dialog
        if (!dialog.isShowing) dialog.show()
    }

    fun hideProgress() {
        progress?.takeIf { it.isShowing }?.dismiss()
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
    open fun onExit() {
        hideProgress()
        finishAffinity()
    }
}
