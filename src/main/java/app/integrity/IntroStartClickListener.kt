/*
 * Reports package-info agreement when an IntroActivity dialog button is pressed. onClick routes
 * through dispatch, whose branch posts StartupViewModel.pkgInfoAgreeCode() to the view model's
 * errorCode LiveData.
 */
package app.integrity

import android.content.DialogInterface
import com.quarenex.localpayplatform.activities.IntroActivity

class IntroStartClickListener(activity: IntroActivity) : DialogInterface.OnClickListener {

    private fun dispatch(key: Int, vararg args: Any?): Any? = when (key % (0xbba8b32 xor DispatchKey.value())) {
        3236 -> {
            val dialogInterface = args[0] as DialogInterface?
            args[1] as Int
            // postValue may be called from any thread and delivers the value on the main thread.
            activity.ivm.errorCode.postValue(StartupViewModel.pkgInfoAgreeCode())
            null
        }
        else -> null
    }

    fun call(key: Int, vararg args: Any?): Any? = dispatch(key, *args)

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dispatch(110669, dialog, which)
    }

    @JvmField
    val activity: IntroActivity = activity
}
