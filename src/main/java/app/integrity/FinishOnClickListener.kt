/*
 * Closes the QR code activity when a dialog button is clicked. onClick forwards the dialog and
 * button index to a keyed handler, which checks both argument types before calling finish on the
 * held activity.
 */
package app.integrity

import android.content.DialogInterface

import com.quarenex.localpayplatform.activities.QrCodeActivity

class FinishOnClickListener(
    @JvmField val activity: QrCodeActivity,
) : DialogInterface.OnClickListener {
    private fun finishActivity(code: Int, vararg args: Any?): Any? {
        // The selector is reduced by a runtime key before picking the branch
        when (code % (0xbba8b32 xor DispatchKey.value())) {
            3236 -> {
                // A wrong argument type throws ClassCastException before finish is reached.
                args[0] as DialogInterface
                args[1] as Int
                activity.finish()
            }
        }
        return null
    }

    operator fun invoke(code: Int, vararg args: Any?): Any? {
        return finishActivity(code, *args)
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        finishActivity(358232, dialog, which)
    }
}
