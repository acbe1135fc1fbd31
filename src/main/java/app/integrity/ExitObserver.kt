/*
 * Observes boolean values and calls the activity's onExit only when true arrives; false does
 * nothing.
 */
package app.integrity

import androidx.lifecycle.Observer

import com.quarenex.localpayplatform.activities.LocalPayWebActivity

class ExitObserver<T>(private val activity: LocalPayWebActivity) : Observer<T> {
    override fun onChanged(t: T?) {
        notifyExit(t as Boolean)
    }

    fun notifyExit(flag: Boolean) {
        if (flag) {
            activity.onExit()
        }
    }
}
