/*
 * Passes each value the observed source emits, null included, to the optional callback; with no
 * callback, changes are dropped.
 */
package app.integrity

import androidx.lifecycle.Observer

import com.quarenex.common.webkit.CallBackFunction
import com.quarenex.localpayplatform.activities.LocalPayWebActivity

class CallbackObserver2<T>(internal val activity: LocalPayWebActivity, internal val tag: String, val callback: CallBackFunction?) : Observer<String> {
    override fun onChanged(it: String?) {
        callback?.onCallBack(it)
    }
}
