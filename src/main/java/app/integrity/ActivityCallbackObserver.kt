/*
 * Forwards each observed value to a web callback: the value is cast to a nullable String, the
 * activity's progress indicator is hidden, and then the callback receives the text. T must hold
 * String or null values, or the cast throws.
 */
package app.integrity

import androidx.lifecycle.Observer
import com.quarenex.common.webkit.CallBackFunction
import com.quarenex.localpayplatform.activities.LocalPayWebActivity

class ActivityCallbackObserver<T>(
    @JvmField val activity: LocalPayWebActivity,
    @JvmField val callback: CallBackFunction?,
    val message: String?,
) : Observer<T> {

    override fun onChanged(t: T) {
        onMessage(t as String?)
    }

    fun onMessage(message: String?) {
        activity.hideProgress()
        callback?.onCallBack(message)
    }
}
