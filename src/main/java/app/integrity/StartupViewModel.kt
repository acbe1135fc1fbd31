/*
 * Runs the startup security checks and reports their outcomes to observers through LiveData. init
 * verifies the signature, checks for root and runs PE detection, turning failures into errorCode
 * values. runV3Check posts securityPassed or an errorCode. onPermissionChecked and startInit pass
 * this view model to coroutine objects that do the server steps. Work runs on the IO dispatcher,
 * so values are set with postValue.
 */
package app.integrity

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ahnlab.v3mobileplus.interfaces.V3MobilePlusCtl
import com.quarenex.localpayplatform.base.LocalPayApp
import com.quarenex.localpayplatform.net.api.APIService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import m.client.push.library.common.PushLog
import m.client.push.library.utils.PushUtils

class StartupViewModel : PlatformStateViewModel() {

    /**
     * Several outcomes reuse these numbers: RES_CODE_MATCH and UpdateState.UP_TO_DATE are both
     * 1007, and RES_CODE_HTTP_ERROR and UpdateState.HTTP_FAILED are both 1006.
     */
    companion object {
        val CODE_1001 = 1001
        val CODE_1002 = 1002
        val CODE_1003 = 1003
        val CODE_1004 = 1004
        val CODE_1005 = 1005
        val CODE_1006 = 1006
        val CODE_1007 = 1007

        // IntroStateObserver 가 errorCode 값으로 고르는 안내
        @JvmStatic fun rootingCode() = CODE_1001
        @JvmStatic fun v3InstallCode() = CODE_1002
        @JvmStatic fun forceUpdateCode() = CODE_1003
        @JvmStatic fun serverErrorCode() = CODE_1004
        @JvmStatic fun minorUpdateCode() = CODE_1005
        @JvmStatic fun networkErrorCode() = CODE_1006
        @JvmStatic fun pkgInfoAgreeCode() = CODE_1007

        // 무결성 검증(IntegrityCheckCoroutine) 결과: 통과, 실패, HTTP 오류
        val RES_CODE_MATCH = pkgInfoAgreeCode()
        val RES_CODE_ERR = serverErrorCode()
        val RES_CODE_HTTP_ERROR = networkErrorCode()
    }

    // 앱 초기화 응답에 따른 다음 단계
    object UpdateState {
        val UP_TO_DATE = pkgInfoAgreeCode()
        val FORCE_UPDATE = forceUpdateCode()
        val MINOR_UPDATE = minorUpdateCode()
        val INIT_FAILED = serverErrorCode()
        val HTTP_FAILED = networkErrorCode()
    }

    val kind = 1
    val mode = 2

    var state: Int = 0
        private set
    var loading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Returns the same loading instance, so both names reach the same observers.
     */
    val loadingLive: MutableLiveData<Boolean>
        get() = loading
    var securityPassed: MutableLiveData<Boolean> = MutableLiveData()
    var errorCode: MutableLiveData<Int> = MutableLiveData()
    var token: String? = null

    lateinit var apiService: APIService

    fun refresh2() {
        viewModelScope.launch(Dispatchers.IO) {

        }
    }

    /**
     * isRootDetected is reset to false before the checks so a true from an earlier run is cleared.
     * It also ends false when any exception is caught.
     */
    fun init(context: Context) {
        isLoading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            isRootDetected.postValue(false)
            try {
                runAXProtect(context)
                val raspResult = RaspChecker.isRootDevice(context)
                LoggerUtil.d("isRootDevice raspResult: $raspResult")
                if (RaspChecker.isRootDevice(context)) {
                    isRootDetected.postValue(true)
                }
                ExceptionHandler.runPEDetect(context)
            } catch (e: Exception) {
                LoggerUtil.i("ERROR_INIT1: ${e.message}")
                isRootDetected.postValue(false)
                securityPassed.postValue(false)
                // The message is matched case-insensitively against ErrorCode.ERROR_1001 and
                // ERROR_1002 to post 1001 or 1002. A message matching neither posts no errorCode,
                // while any other exception type posts 1004.
                if (e is AppExitException) {
                    val str = e.message ?: ""
                    LoggerUtil.i("ERROR_INIT2: $str")
                    if (str.equals(ErrorCode.ERROR_1001, ignoreCase = true)) {
                        LoggerUtil.i("ERROR_INIT_1001")
                        errorCode.postValue(CODE_1001)
                    } else if (str.equals(ErrorCode.ERROR_1002, ignoreCase = true)) {
                        LoggerUtil.i("ERROR_INIT_1004")
                        errorCode.postValue(CODE_1002)
                    }
                } else {
                    errorCode.postValue(CODE_1004)
                }
            }
        }
    }

    /**
     * Does nothing unless PushUtils.checkNetwork reports a connection for the application context.
     */
    fun initPush(context: Context) {
        if (PushUtils.checkNetwork(LocalPayApp.getInstance().applicationContext)) {
            PushLog.setDebugOn(true)
            PushLog.setUseLogging("", context)

            viewModelScope.launch(Dispatchers.IO) {
                PushInitCoroutine().invoke(this)
            }
        }

    }

    /**
     * Runs on the calling thread. A result of 101 posts errorCode 1002, and results other than 0
     * and 101 post nothing.
     */
    fun runV3Check(context: Context) {
        val v3 = V3MobilePlusCtl.getInstance(context.applicationContext)
        v3.setIntroType(2)
        val rc = v3.RmCtlV3MobilePlus(1, "")
        when (rc) {
            // needsSecurityCheck posts loading false and returns false, so a result of 0 always
            // posts securityPassed true.
            0 -> if (!needsSecurityCheck()) {
                securityPassed.postValue(true)
            }
            101 -> errorCode.postValue(CODE_1002)
        }
    }

    // Verifies the app signature, then continues the check in the background
    private fun runAXProtect(context: Context) {
        // verifySignature runs inside init's try, so an exception from it reaches that catch and
        // skips the report. The report coroutine is launched separately in viewModelScope, so its
        // failures do not reach that catch.
        AppSignatureVerifier.verifySignature(context)
        viewModelScope.launch(Dispatchers.IO) {
            AppIntegrityReportCoroutine(this@StartupViewModel).invoke(this)
        }
    }

    // 권한 확인이 끝나면 서버에 앱 초기화 정보를 요청한다.
    fun onPermissionChecked(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            with(AppInitCoroutine(this@StartupViewModel, context)) { invoke() }
        }
    }

    // 최신 버전이면 서버에 앱 무결성을 검증받고, 그 결과로 다음 단계로 넘어간다.
    fun startInit(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            IntegrityCheckCoroutine(this@StartupViewModel, context).invoke(this)
        }
    }

    private fun needsSecurityCheck(): Boolean {
        loading.postValue(false)
        return false
    }
}
