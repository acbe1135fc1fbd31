/*
 * Closes QrCodeActivity when a dialog button is pressed. onClick routes the dialog and button
 * index through dispatch, whose branch ignores both and calls finish on the activity.
 */
package app.integrity

import android.content.DialogInterface
import com.quarenex.localpayplatform.activities.QrCodeActivity

class QrCodeCloseListener(activity: QrCodeActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dispatch(325535, dialog, which)
    }

    @JvmField
    val activity: QrCodeActivity = activity

    fun call(key: Int, vararg args: Any?): Any? = dispatch(key, *args)

    private fun dispatch(key: Int, vararg args: Any?): Any? = when (key % (0xbba8b32 xor DispatchKey.value())) {
        3236 -> {
            val dialogInterface = args[0] as DialogInterface?
            args[1] as Int
            activity.finish()
            null
        }
        else -> null
    }
}
