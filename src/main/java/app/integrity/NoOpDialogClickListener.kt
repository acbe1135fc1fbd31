package app.integrity

import android.content.DialogInterface

// Dialog button listener that does nothing.
object NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        Unit
    }
}
