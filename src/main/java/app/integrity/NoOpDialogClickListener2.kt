/*
 * A stateless singleton dialog click listener that ignores every click, whatever the button index.
 */
package app.integrity

import android.content.DialogInterface

internal object NoOpDialogClickListener2 : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        // no-op
    }
}
