/*
 * Reacts to rooting status updates by showing the activity's rooting alert when the value is true.
 */
package app.integrity

import androidx.lifecycle.Observer
import com.quarenex.localpayplatform.activities.LocalPayWebActivity

class RootingObserver(private val activity: LocalPayWebActivity) : Observer<Any> {
    override fun onChanged(value: Any) {
        // Any non-Boolean value throws ClassCastException here.
        handleRootingStatus(value as Boolean)
    }

    fun handleRootingStatus(isRooted: Boolean) {
        if (isRooted) {

            activity.showRootingAlertDialog()
        }
    }
}
