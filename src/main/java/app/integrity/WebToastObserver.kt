/*
 * Observer that casts each value to String and shows it as a toast on the web activity.
 */
package app.integrity

import androidx.lifecycle.Observer
import com.quarenex.localpayplatform.activities.LocalPayWebActivity

class WebToastObserver<T>(private val activity: LocalPayWebActivity) : Observer<T> {
    override fun onChanged(t: T) {
        activity.showToast(t as String)
    }
}
