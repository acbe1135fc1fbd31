/*
 * Forwards each observed value, cast to String?, to the activity's showToast.
 */
package app.integrity

import androidx.lifecycle.Observer
import com.quarenex.localpayplatform.activities.IntroActivity

class ToastObserver<T>(private val activity: IntroActivity) : Observer<T> {
    /**
     * Any non-null value that is not a String makes this cast throw.
     */
    override fun onChanged(o: T?) {
        showMessage(o as String?)
    }

    fun showMessage(str: String?) {
        activity.showToast(str)
    }
}
