package app.integrity

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * 액티비티의 기본 형태 정의
 */
abstract class BaseActivity : FragmentActivity() {

    /**
     * Base 액티비티
     */
    private val mContextDelegate: Lazy<BaseActivity> = lazy { this }

    private val mActivityDelegate: Lazy<BaseActivity> = lazy { this }

    @JvmField
    var receiveHost : String? = null

    /**
     * context
     */
    val mContext: BaseActivity get() = mContextDelegate.value

    /**
     * Activity
     */
    val mActivity: BaseActivity get() = mActivityDelegate.value

    @JvmField
    var receiveScheme : String? = null

    /**
     * 액티비티 생성시 실행되는 설정 영역
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the orientation request is already set when the activity's
        // own setup begins.
        setRequestOrientation()
        super.onCreate(savedInstanceState)
    }

    /**
     * 화면방향을 세로로 고정합니다. Android 8.0 에서는 고정하지 않습니다.
     */
    protected open fun setRequestOrientation() {
        // Only Android 8.0 (API 26) keeps the default orientation; every other version asks for
        // portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // If the request is rejected, the orientation stays unchanged and onCreate continues.
            try {
                // 앱 시작시 동작 설정 - 화면방향 고정설정
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } catch (e: IllegalStateException) {
                // 방향 고정 요청이 거부되면 무시합니다.
            }
        }
    }
}
