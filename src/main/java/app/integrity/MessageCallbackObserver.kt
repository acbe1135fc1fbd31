/*
 * Casts each observed value to a nullable String and hands it to the web callback. Unlike
 * ActivityCallbackObserver, it leaves the activity's progress indicator alone.
 */
package app.integrity

import androidx.lifecycle.Observer
import com.quarenex.common.webkit.CallBackFunction
import com.quarenex.localpayplatform.activities.LocalPayWebActivity

class MessageCallbackObserver<T>(
    val activity: LocalPayWebActivity,
    val message: String?,
    @JvmField val callback: CallBackFunction?,
) : Observer<T> {

    override fun onChanged(t: T) {
        onMessage(t as String?)
    }

    fun onMessage(message: String?) {
        callback?.onCallBack(message)
    }
}
