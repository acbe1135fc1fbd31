package app.integrity

import android.content.DialogInterface

// Dialog button listener that dismisses the given custom dialog.
class DismissDialogClickListener2(val dialog: CustomDialog) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        dialog.dismiss()
    }
}
