/*
 * Dismisses the dialog first, then, if a right listener is set, calls it with the dialog and a
 * which value of 0.
 */
package app.integrity

import android.view.View

class DialogButtonClickListener(private val dialog: CustomDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        val listener = CustomDialog.getRightListener(dialog)
        if (listener != null) {
            listener.onClick(dialog, 0)
        }
    }
}
