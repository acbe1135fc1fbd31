/*
 * Observer that casts each value to Boolean and calls the intro activity's onExit only when the
 * value is true.
 */
package app.integrity

import androidx.lifecycle.Observer
import com.quarenex.localpayplatform.activities.IntroActivity

class IntroExitObserver<T>(private val activity: IntroActivity) : Observer<T> {
    override fun onChanged(t: T) {
        handleExitFlag(t as Boolean)
    }

    fun handleExitFlag(shouldExit: Boolean) {
        if (shouldExit) {
            activity.onExit()
        }
    }
}
