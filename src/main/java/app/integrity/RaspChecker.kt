package app.integrity

import android.content.Context
import com.quarenex.localpayplatform.services.RootingCheck

/**
 * 실행 중 기기 보안 점검 (루팅)
 */
object RaspChecker {
    @JvmStatic
    fun isRootDevice(context: Context): Boolean =
        RootingCheck.isSuFileDetected() || RootingCheck.isKernelDetected()
}

/**
 * 실행 환경 변조 점검: 디버거가 붙어 있으면 앱을 종료시킨다.
 */
object ExceptionHandler {
    @JvmStatic
    fun runPEDetect(context: Context) {
        if (android.os.Debug.isDebuggerConnected()) {
            throw AppExitException(ErrorCode.ERROR_1002)
        }
    }
}
