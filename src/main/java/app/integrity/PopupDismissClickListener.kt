/*
 * A view click listener that tells the LocalPayWebActivity to finish its popup, whichever view was
 * clicked.
 */
package app.integrity

import android.view.View

import com.quarenex.localpayplatform.activities.LocalPayWebActivity

class PopupDismissClickListener(
    val activity: LocalPayWebActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finishPopUp()
    }
}
