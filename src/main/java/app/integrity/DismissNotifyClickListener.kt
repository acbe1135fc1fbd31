/*
 * A click listener for a PushDialog: in its 3237 branch it dismisses the dialog and then notifies
 * the dialog's optional negative listener with index 0.
 */
package app.integrity

import android.view.View

class DismissNotifyClickListener internal constructor(private val dialog: PushDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dispatch(320865, v)
    }

    private fun handleClick(slot: Int, vararg values: Any?): Any? {
        return when (slot % (DISPATCH_MASK xor DispatchSeed.value())) {
            3237 -> {
                // The dialog is dismissed before the callback runs, so the listener sees a dialog
                // that is already closed. A null negativeListener skips the notification.
                dialog.dismiss()
                dialog.negativeListener?.onClick(dialog, 0)
                null
            }
            else -> null
        }
    }

    fun dispatch(slot: Int, vararg values: Any?): Any? =
        handleClick(slot, *values)

    private companion object {
        const val DISPATCH_MASK: Int = 0xbba8b32
    }
}
