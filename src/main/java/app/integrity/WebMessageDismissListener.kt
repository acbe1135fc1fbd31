/*
 * Button listener that dismisses its stored CustomDialog, ignoring the dialog and index passed to
 * onClick.
 */
package app.integrity

import android.content.DialogInterface

class WebMessageDismissListener(private val dialog: CustomDialog) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        this.dialog.dismiss()
    }
}
