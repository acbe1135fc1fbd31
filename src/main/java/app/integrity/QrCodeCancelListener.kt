/*
 * Dialog listener that ignores which button was clicked and asks QrCodeActivity to show its
 * overlay for the activity.
 */
package app.integrity

import android.content.DialogInterface
import com.quarenex.localpayplatform.activities.QrCodeActivity

class QrCodeCancelListener(private val activity: QrCodeActivity) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, id: Int) {
        QrCodeActivity.showOverlayFor(activity)
    }
}
