/*
 * Handles a dialog button click by dismissing the CustomDialog held in a Ref. It then refreshes
 * PayloadLoader, starts an intent and finishes the IntroActivity.
 */
package app.integrity

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

import com.quarenex.localpayplatform.activities.IntroActivity

import kotlin.jvm.internal.Ref

class IntroLinkClickListener(
    private val dialogRef: Ref.ObjectRef<CustomDialog>,
    val activity: IntroActivity,
    private val primaryUrl: String,
    private val secondaryUrl: String
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        // The dialog is read through the Ref when the click happens, so its element must be set
        // before any click.
        dialogRef.element.dismiss()
        val target = Uri.parse("")
        val intent = Intent("", target)
        activity.apply {
            try {
                // Any exception from the refresh is caught and ignored, so startActivity and
                // finish still run.
                PayloadLoader.refreshEntries()
            } catch (e: Exception) {
            }
            startActivity(intent)
            finish()
        }
    }
}
