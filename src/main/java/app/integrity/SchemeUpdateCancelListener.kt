/*
 * Dialog button handler that finishes the intro activity, whichever dialog or button triggered it.
 */
package app.integrity

import android.content.DialogInterface

import com.quarenex.localpayplatform.activities.IntroActivity

class SchemeUpdateCancelListener(private val activity: IntroActivity, private val text: String, private val subText: String) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.finish()
    }
}
