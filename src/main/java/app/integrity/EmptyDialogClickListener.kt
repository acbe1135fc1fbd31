package app.integrity

import android.content.DialogInterface

/**
 * Singleton click listener that does nothing, whichever dialog button is pressed.
 */
object EmptyDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {}
}
