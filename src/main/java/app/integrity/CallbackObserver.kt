/*
 * Forwards each observed value, cast to String, to an optional web callback.
 */
package app.integrity

import androidx.lifecycle.Observer
import com.quarenex.common.webkit.CallBackFunction

/**
 * Wrap an instance with a CallBackFunction
 */
internal class CallbackObserver<T>(
    private val callback: CallBackFunction?
): Observer<T> {
    override fun onChanged(t: T) {
        // Observed values must be Strings, or this cast throws.
        notifyCallback(t as String)
    }

    fun notifyCallback(response: String) {
        callback?.let {
            it.onCallBack(response)
        }
    }
}
