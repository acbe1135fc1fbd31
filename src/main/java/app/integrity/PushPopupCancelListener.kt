/*
 * On a dialog button press, dismisses the stored dialog and then finishes the host runnable's
 * activity.
 */
package app.integrity

import android.content.DialogInterface

class PushPopupCancelListener(val host: PushPopupRunnable, val dialog: CustomDialog) : DialogInterface.OnClickListener {
    override fun onClick(dialog1: DialogInterface, which: Int) {
        dialog.dismiss()
        host.activity.finish()
    }

}
