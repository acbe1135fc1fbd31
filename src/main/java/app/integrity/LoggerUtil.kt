package app.integrity

import android.util.Log

/**
 * 보안 점검 로그
 */
object LoggerUtil {
    private const val TAG = "LocalPay"

    @JvmStatic
    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun i(msg: String) {
        Log.i(TAG, msg)
    }
}
