package app.integrity

import android.content.DialogInterface

/**
 * ExitDialogListener2
 *
 * Listener for the exit dialog.
 * Calls onExit() on the given activity.
 *
 * @param listener AbstractWebActivity reference
 */
class ExitDialogListener2(
    private val listener: AbstractWebActivity
) : DialogInterface.OnClickListener {

    /**
     * Called when exit button is clicked.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Call activity's exit method
        listener.onExit()
    }
}
