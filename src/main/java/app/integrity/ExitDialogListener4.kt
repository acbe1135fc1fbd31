/*
 * Dialog click listener that calls the activity's onExit for any button pressed.
 */
package app.integrity

import android.content.DialogInterface

class ExitDialogListener(@JvmField val uiAdapter: AbstractWebActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        uiAdapter.onExit()
    }
}
