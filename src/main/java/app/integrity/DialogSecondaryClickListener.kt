/*
 * Dismisses the PushDialog first, then calls its negative listener, if any, with index 0.
 */
package app.integrity

import android.view.View

internal class DialogSecondaryClickListener(val dialog: PushDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        dialog.negativeListener?.onClick(dialog, 0)
    }
}
