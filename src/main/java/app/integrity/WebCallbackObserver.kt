package app.integrity

import androidx.lifecycle.Observer
import com.quarenex.common.webkit.CallBackFunction
import com.quarenex.localpayplatform.activities.LocalPayWebActivity

/**
 * WebCallbackObserver
 *
 * LiveData observer for handling JavaScript bridge responses.
 * Hides the progress indicator and passes the result to the JavaScript callback.
 *
 * @param activity Reference to LocalPayWebActivity
 * @param callback JavaScript callback function to invoke with result
 */
class WebCallbackObserver<T>(
    private val activity: LocalPayWebActivity,
    private val callback: CallBackFunction?
) : Observer<T> {

    /**
     * Called when LiveData value changes.
     *
     * @param result Result string from native processing
     */
    override fun onChanged(result: T) {
        onResult(result as String?)
    }

    fun onResult(result: String?) {
        // Hide progress (native work complete)
        activity.hideProgress()
        // Send result to JavaScript
        callback?.onCallBack(result)
    }

}
