/*
 * Runs a device check, authentication, signing or registration flow. startAuth records the mode
 * and builds device and client parameters, sendRequest fetches init info from the server on an IO
 * coroutine, and handleResponse, run on the main thread, passes the returned request string to the
 * OnePassManager with a per-mode request code. Progress and failures go out as empty messages on
 * the caller's handler: 6000 before the call, 7000 after it, 8000 on a network error, and a
 * negative code per mode when the response can't be used. requestMode is shared state that
 * startAuth writes and the response path reads.
 */
package qi

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.biometric.BiometricManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.integrity.TaggedLogger
import app.integrity.MessageHandler
import app.integrity.NetworkHolder
import app.integrity.PlatformStateViewModel
import app.integrity.PreferenceStore
import com.dalleria.touchen.onepass.sdk.OnePassManager
import com.quarenex.localpayplatform.net.api.APIService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The constructor context is used for permission checks, preferences, device IDs and the main
 * executor. The constructor handler receives every status and error code this class sends.
 */
class PayController(context: Context, handler: Handler) : PlatformStateViewModel() {

    /**
     * Set once in initManager from the debug flag and state code, then passed to setInitInfo at
     * init and again before each authentication request.
     */
    private lateinit var authType: String

    /**
     * Written by each startAuth call before its network request starts. If startAuth is called
     * again before a response arrives, the earlier response is read under the newer mode.
     */
    private lateinit var requestMode: String

    private lateinit var onePassManager: OnePassManager

    private var context: Context
    var handler: Handler

    private val modeDefault = ""
    private val modeOne = ""
    private val modeTwo = ""
    private val initInfoPrimary = ""
    private val initInfoSecondary = ""

    /**
     * These codes are passed to the OnePassManager's request and isSupportedDevice calls, one per
     * flow.
     */
    val authRequestCode = 20001
    val registerRequestCode = 30001
    val signRequestCode = 40001
    val checkRequestCode = 10001

    val authMode = ""
    val registerMode = ""
    val signMode = ""
    private val reservedLabel = ""
    private val spareLabel = ""
    private val secondAuthMode = ""
    private val thirdAuthMode = ""
    private val resultLabel = ""
    val checkMode = ""
    private val secondAuthTrigger = ""
    private val thirdAuthTrigger = ""
    private val extraLabel = ""

    /**
     * Used as the expected return value of onePassManager.request in the authentication branch.
     * Any other return value makes that branch send -2000.
     */
    val timeoutMillis = 1200

    // -------------------------
    // init
    // -------------------------
    init {
        this.context = context
        this.handler = handler
        initManager()
    }

    // Created after init, so initManager() passes no handler yet; it is attached before each request.
    private val responseHandler: Handler = MessageHandler(this, Looper.getMainLooper())

    // -------------------------
    // public API
    // -------------------------
    fun startAuth(s: String) {
        // Set before the request is sent, so that handleResponse and the failure branch of
        // sendRequest can pick the matching branch.
        requestMode = s
        val params = buildParams(s, context)
        TaggedLogger.logDebug("", "$s")
        sendRequest(s, params)
    }

    /**
     * Returns false below API 23. Otherwise it returns true only when the permission check passes
     * and BiometricManager reports BIOMETRIC_SUCCESS for BIOMETRIC_WEAK.
     */
    fun isBiometricAvailable(): Boolean {
        var available = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ContextCompat.checkSelfPermission(this.context, "")
            } else {
                ContextCompat.checkSelfPermission(this.context, "")
            }
            if (permission == PackageManager.PERMISSION_GRANTED &&
                BiometricManager.from(this.context)
                    .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
            ) {
                available = true
            }
        }
        return available
    }

    fun checkDevice() {
        startAuth(checkMode)
    }

    fun startSign() {
        startAuth(signMode)
    }

    fun startAuthentication() {
        startAuth(authMode)
    }

    fun startRegister() {
        startAuth(registerMode)
    }

    // -------------------------
    // internal logic
    // -------------------------
    private fun initManager() {
        // Any exception here is swallowed. If the manager is not created, later uses of
        // onePassManager throw, and the catch blocks in handleResponse or sendRequest turn that
        // into an error code.
        runCatching {
            // Example: with isDebug true and stateCode 2 or 3, modeTwo is chosen, and with
            // stateCode 1, modeOne. A release build, or any other state code, uses modeDefault.
            authType = if (ServerConfig.isDebug) {
                when (ServerConfig.stateCode) {
                    1 -> modeOne
                    2, 3 -> modeTwo
                    else -> modeDefault
                }
            } else {
                modeDefault
            }
            TaggedLogger.logDebug("", "" + authType)

            // Both static settings are applied before the manager is constructed.
            OnePassManager.SetWriteableLog(ServerConfig.isDebug)
            OnePassManager.SetCheckSelfPermission(false)
            onePassManager = OnePassManager(context, responseHandler)
            onePassManager.setInitInfo(authType, initInfoPrimary, initInfoSecondary)
            onePassManager.setProgressResID(-1)
        }
    }

    // Dispatches the init info response to the OnePass SDK according to the current request mode.
    fun handleResponse(response: String) {
        try {
            val json = JSONObject(response)
            // Each branch either sends a request to the SDK or reports a failure code: -1000 for
            // check, -2000 for authentication, -3000 for signing and -4000 for registration.
            when (requestMode) {
                checkMode -> {
                    val data = json.getJSONObject("")
                    val array = data.getJSONObject("").getJSONArray("")
                    val list = ArrayList<String>()
                    // Copies the JSON array into a String array, because isSupportedDevice takes
                    // an array.
                    for (i in 0 until array.length()) {
                        val item = array.getString(i)
                        list.add(item)
                    }
                    val items = list.toTypedArray()
                    if (onePassManager != null) {
                        onePassManager.setProgressResID(-1)
                        // The literal 10001 matches checkRequestCode.
                        onePassManager.isSupportedDevice(items, 10001)
                    } else {
                        handler.sendEmptyMessage(-1000)
                    }
                }

                authMode, secondAuthMode, thirdAuthMode -> {
                    var authRequest: String? = null
                    val data = json.getJSONObject("")
                    if (data.has("")) {
                        authRequest = data.getString("")
                        TaggedLogger.logDebug("", "" + authRequest)
                        // An empty string is treated like a missing key. In that case resultCode
                        // decides the next step.
                        if ("" == authRequest) {
                            authRequest = null
                        }
                    }
                    val resultCode = data.getString("")
                    if (authRequest == null || "" == authRequest) {
                        // Without a request string, a matching result code restarts the flow
                        // through startAuth. That call overwrites requestMode and sends a fresh
                        // server request. Any other result code ends the flow with -2000.
                        if (resultCode == secondAuthTrigger) {
                            startAuth(secondAuthMode)
                        } else if (resultCode == thirdAuthTrigger) {
                            startAuth(thirdAuthMode)
                        } else {
                            handler.sendEmptyMessage(-2000)
                        }
                    } else {
                        // The authentication branch reapplies the init info before every request,
                        // including the retries started by secondAuthMode and thirdAuthMode.
                        onePassManager.setInitInfo(authType, initInfoPrimary, initInfoSecondary)
                        onePassManager.setProgressResID(-1)
                        if (onePassManager.request(authRequest, authRequestCode) != timeoutMillis) {
                            handler.sendEmptyMessage(-2000)
                        }
                    }
                }

                signMode -> {
                    var signRequest: String? = null
                    val data = json.getJSONObject("")
                    if (data.has("")) {
                        signRequest = data.getString("")
                        TaggedLogger.logDebug("", "" + signRequest)
                        // A missing or empty sign request ends the flow with -3000. The request's
                        // return value is not checked here, unlike in the authentication branch.
                        if (signRequest == null || "" == signRequest) {
                            signRequest = null
                        }
                    }
                    if (signRequest != null) {
                        onePassManager.setProgressResID(-1)
                        onePassManager.request(signRequest, signRequestCode)
                    } else {
                        handler.sendEmptyMessage(-3000)
                    }
                }

                registerMode -> {
                    var registerRequest: String? = null
                    val data = json.getJSONObject("")
                    if (data.has("")) {
                        registerRequest = data.getString("")
                        TaggedLogger.logDebug("", "" + registerRequest)
                        if (registerRequest == null || "" == registerRequest) {
                            registerRequest = null
                        }
                    }
                    if (registerRequest != null) {
                        onePassManager.setProgressResID(-1)
                        onePassManager.request(registerRequest, registerRequestCode)
                    } else {
                        handler.sendEmptyMessage(-4000)
                    }
                }
            }
        } catch (e: JSONException) {
            when (requestMode) {
                authMode, secondAuthMode, thirdAuthMode -> handler.sendEmptyMessage(-2000)
                signMode -> handler.sendEmptyMessage(-3000)
                registerMode -> handler.sendEmptyMessage(-4000)
                else -> handler.sendEmptyMessage(-1000)
            }
        } catch (e: Exception) {
            when (requestMode) {
                authMode, secondAuthMode, thirdAuthMode -> handler.sendEmptyMessage(-2000)
                signMode -> handler.sendEmptyMessage(-3000)
                registerMode -> handler.sendEmptyMessage(-4000)
                else -> handler.sendEmptyMessage(-1000)
            }
        }
    }

    private fun sendRequest(
        mode: String,
        params: HashMap<String, String>) {
        // Sent on the calling thread before the coroutine starts, so the handler sees 6000 before
        // any later code.
        handler.sendEmptyMessage(6000)

        // The network call runs on Dispatchers.IO inside viewModelScope, so clearing the view
        // model cancels it. A new Retrofit client is built for each request.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val retrofit = Retrofit.Builder()
                    .baseUrl(ServerConfig.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(NetworkHolder.getHttpClient())
                    .build()

                val service = retrofit.create(APIService::class.java)
                val response = service.getFidoInitInfo(params)

                // This is set on the IO thread after the server call returns and before the
                // response is handed to the main thread, so SDK callbacks for the coming request
                // reach responseHandler.
                onePassManager.setResponseHandler(responseHandler)
                ContextCompat.getMainExecutor(context).execute {
                    handleResponse(response.string())
                }

                // handleResponse is posted and not awaited, so 7000 can arrive before the response
                // is processed.
                handler.sendEmptyMessage(7000)
            } catch (e: Throwable) {
                TaggedLogger.logVerbose("", "" + e.message)
                handler.sendEmptyMessage(7000)

                // 7000 is always sent first. 8000 follows only when requestMode matches one of the
                // listed modes.
                when (requestMode) {
                    checkMode -> {
                        handler.sendEmptyMessage(8000)
                    }

                    authMode, secondAuthMode, thirdAuthMode -> {

                        handler.sendEmptyMessage(8000)
                    }

                    registerMode -> {

                        handler.sendEmptyMessage(8000)
                    }

                    signMode -> {

                        handler.sendEmptyMessage(8000)
                    }
                }
            }
        }
    }

    /**
     * Collects the requested mode, a device value, a stored preference, the client value, the SDK
     * level, and the device and app IDs from OnePassManager. The map is sent as the request
     * parameters.
     */
    private fun buildParams(mode: String, context: Context): HashMap<String, String> {
        val params = HashMap<String, String>()
        val clientValue = ClientInfo.currentValue()
        params[""] = mode
        params[""] = DeviceUtils.getDeviceValue(context)
        params[""] = PreferenceStore.getInstance(context).getString("")
        params[""] = clientValue
        params[""] = Build.VERSION.SDK_INT.toString()
        // A null ID from OnePassManager becomes an empty string, because the map holds only
        // non-null values.
        params[""] = OnePassManager.GetDeviceID(context) ?: ""
        params[""] = OnePassManager.GetAppID(context) ?: ""

        // Each entry is logged at debug level before the map is returned.
        for ((key, value) in params) {
            TaggedLogger.logDebug("", key + "" + value)
        }
        return params
    }

}
