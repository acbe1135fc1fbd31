/*
 * Routes a click on any dialog button to the activity's onExit, whichever button was pressed.
 */
package app.integrity

import android.content.DialogInterface
import com.quarenex.localpayplatform.activities.LocalPayWebActivity

/**
 * Exit dialog click listener.
 */
class ExitDialogListener(private val activity: LocalPayWebActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.onExit()
    }
}
