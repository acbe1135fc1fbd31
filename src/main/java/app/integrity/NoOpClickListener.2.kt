package app.integrity

import android.content.DialogInterface

/**
 * NoOpClickListener
 *
 * Listener that does nothing when dialog button is clicked.
 *
 * Singleton object.
 */
object NoOpClickListener : DialogInterface.OnClickListener {
    /**
     * Does nothing when button is clicked.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Do nothing
    }
}
