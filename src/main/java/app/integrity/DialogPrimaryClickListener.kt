/*
 * Dismisses the PushDialog first, then calls its positive listener, if any, with index 0.
 */
package app.integrity

import android.view.View

internal class DialogPrimaryClickListener(val dialog: PushDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        dialog.positiveListener?.onClick(dialog, 0)
    }
}
