/*
 * Click listener that dismisses the wrapped CustomDialog, whichever button index is passed.
 */
package app.integrity

import android.content.DialogInterface

class ClearDataCancelListener(val dialog: CustomDialog) :
    DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialog.dismiss()
    }
}
