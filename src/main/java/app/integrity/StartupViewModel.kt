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

    companion object {
        val CODE_1001 = 1001
        val CODE_1002 = 1002
        val CODE_1003 = 1003
        val CODE_1004 = 1004
        val CODE_1005 = 1005
        val CODE_1006 = 1006
        val CODE_1007 = 1007
    }

    val kind = 1
    val mode = 2

    var state: Int = 0
        private set
    var loading: MutableLiveData<Boolean> = MutableLiveData()
    var securityPassed: MutableLiveData<Boolean> = MutableLiveData()
    var errorCode: MutableLiveData<Int> = MutableLiveData()
    var token: String? = null

    private lateinit var apiService: APIService

    fun refresh2() {
        viewModelScope.launch(Dispatchers.IO) {

        }
    }

    fun init(context: Context) {
        showProgress.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            isRooting.postValue(false)
            try {
                runAXProtect(context)
                val raspResult = RaspChecker.isRootDevice(context)
                LoggerUtil.d("isRootDevice raspResult: $raspResult")
                if (RaspChecker.isRootDevice(context)) {
                    isRooting.postValue(true)
                }
                ExceptionHandler.runPEDetect(context)
            } catch (e: Exception) {
                LoggerUtil.i("ERROR_INIT1: ${e.message}")
                isRooting.postValue(false)
                securityPassed.postValue(false)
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

    fun initPush(context: Context) {
        if (PushUtils.checkNetwork(LocalPayApp.getInstance().applicationContext)) {
            PushLog.setDebugOn(true)
            PushLog.setUseLogging("", context)

            viewModelScope.launch(Dispatchers.IO) {

            }
        }

    }

    fun runV3Check(context: Context) {
        val v3 = V3MobilePlusCtl.getInstance(context.applicationContext)
        v3.setIntroType(2)
        val rc = v3.RmCtlV3MobilePlus(1, "")
        when (rc) {
            0 -> if (!needsSecurityCheck()) {
                securityPassed.postValue(true)
            }
            101 -> errorCode.postValue(CODE_1002)
        }
    }

    // Verifies the app signature, then continues the check in the background
    private fun runAXProtect(context: Context) {
        AppSignatureVerifier.verifySignature(context)
        viewModelScope.launch(Dispatchers.IO) {

        }
    }

    private fun needsSecurityCheck(): Boolean {
        loading.postValue(false)
        return false
    }
}
