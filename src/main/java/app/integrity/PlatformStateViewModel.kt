/*
 * Holds the LiveData for loading state, status code, status messages, root detection and
 * forced-update state. Every public getter, setter and action passes a fixed id to dispatch, which
 * reduces it by a runtime key and picks a member or an action. One action checks for root and
 * posts the result. Two others start the engine with mainHandler, unless SettingsHolder reports
 * the security checks as bypassed.
 */
package app.integrity

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quarenex.localpayplatform.base.LocalPayApp
import com.quarenex.localpayplatform.services.CodeSnippet
import com.quarenex.localpayplatform.services.RootingCheck

abstract class PlatformStateViewModel : ViewModel() {

    @JvmField
    val isLoading = MutableLiveData<Boolean>()

    @JvmField
    val statusCode = MutableLiveData<String>()

    @JvmField
    val statusMessages = MutableLiveData<String>()

    /**
     * Declared var so a dispatch case can swap in a caller's instance; observers registered on the
     * previous instance stay attached to that one.
     */
    @JvmField
    var isRootDetected: MutableLiveData<Boolean>

    @JvmField
    var requiresForcedUpdateState: MutableLiveData<Boolean>

    /**
     * Created with the main looper and this view model, then handed to the engine runs as their
     * handler.
     */
    @JvmField
    val mainHandler: Handler

    init {
        isRootDetected = MutableLiveData<Boolean>()
        requiresForcedUpdateState = MutableLiveData<Boolean>()
        mainHandler = NotifyHandler(this, Looper.getMainLooper())
    }

    /**
     * The getters cast the dispatch result to a non-null type, so a reduced id that hits a case
     * returning null throws instead of yielding a value.
     */
    @Suppress("UNCHECKED_CAST")
    val loadingState: LiveData<Boolean>
        get() = dispatch(453094) as LiveData<Boolean>

    @Suppress("UNCHECKED_CAST")
    val messages: MutableLiveData<String>
        get() = dispatch(355001) as MutableLiveData<String>

    @Suppress("UNCHECKED_CAST")
    val statusText: LiveData<String>
        get() = dispatch(439075) as LiveData<String>

    fun startEngine(context: Context) {
        dispatch(397051, context)
    }

    fun startEngineWithoutUpdate(context: Context) {
        dispatch(228896, context)
    }

    @Suppress("UNCHECKED_CAST")
    val rootDetected: MutableLiveData<Boolean>
        get() = dispatch(457766) as MutableLiveData<Boolean>

    /**
     * Replaces one of the Boolean LiveData fields with the given instance when the key routes the
     * id to a replacing case.
     */
    fun setPendingFlag(value: MutableLiveData<Boolean>) {
        dispatch(224222, value)
    }

    @Suppress("UNCHECKED_CAST")
    val statusMutable: MutableLiveData<String>
        get() = dispatch(154146) as MutableLiveData<String>

    @Suppress("UNCHECKED_CAST")
    val pendingFlag: MutableLiveData<Boolean>
        get() = dispatch(168162) as MutableLiveData<Boolean>

    fun refresh() {
        dispatch(74745)
    }

    @Suppress("UNCHECKED_CAST")
    val messagesLive: LiveData<String>
        get() = dispatch(4673) as LiveData<String>

    @Suppress("UNCHECKED_CAST")
    val loadingMutable: MutableLiveData<Boolean>
        get() = dispatch(340987) as MutableLiveData<Boolean>

    fun setRootDetected(value: MutableLiveData<Boolean>) {
        dispatch(345669, value)
    }

    /**
     * Open so subclasses can reroute the raw ids; it forwards straight to the private dispatch.
     */
    open operator fun invoke(id: Int, vararg params: Any?): Any? {
        return dispatch(id, *params)
    }

    // Routes each accessor to its member by the id reduced with the runtime key.
    @Suppress("UNCHECKED_CAST")
    private fun dispatch(id: Int, vararg params: Any?): Any? {
        // Stays null for the root check, the setters and the engine starts, so those return null
        // just as unmatched ids do.
        var data: LiveData<*>? = null
        when (id % (0xbba8b32 xor PseudoRandom.nextInt())) {
            1 -> data = statusCode
            2 -> data = statusMessages
            3 -> data = statusCode
            4 -> data = isLoading
            5 -> data = statusMessages
            6 -> data = requiresForcedUpdateState
            7 -> data = isLoading
            8 -> data = isRootDetected
            // Posts true when either check fires but never posts false, so a clean device leaves
            // the value unchanged (null on a new instance).
            9 -> {
                // Rooting is only checked when security checks are not bypassed
                if (!SettingsHolder.isSecurityBypassed()) {
                    if (RootingCheck.isSuFileDetected()) {
                        // postValue is used so the check may run off the main thread; the value
                        // reaches observers later, on the main thread.
                        isRootDetected.postValue(true)
                    }
                    if (RootingCheck.isKernelDetected()) {
                        isRootDetected.postValue(true)
                    }
                }
            }
            // The generic type is unchecked here; a wrong element type only fails later, when an
            // observer reads the value.
            14 -> requiresForcedUpdateState = (params[0] as MutableLiveData<Boolean>)
            15 -> isRootDetected = (params[0] as MutableLiveData<Boolean>)
            16 -> {
                // The context argument is only type-checked; the engine receives the application
                // context and mainHandler instead.
                params[0] as Context
                if (!SettingsHolder.isSecurityBypassed()) {
                    CodeSnippet.runEngineSDK(LocalPayApp.appContext(), mainHandler)
                }
            }
            17 -> {
                params[0] as Context
                if (!SettingsHolder.isSecurityBypassed()) {
                    CodeSnippet.runEngineSDKWithoutUpdate(LocalPayApp.appContext(), mainHandler)
                }
            }
            else -> return null
        }
        return data
    }
}
