/*
 * A LiveData observer that treats each emitted value as a Boolean. It calls setPermission(0) on
 * the IntroActivity only when that value is true.
 */
package app.integrity

import androidx.lifecycle.Observer

import com.quarenex.localpayplatform.activities.IntroActivity

internal class PermissionObserver<T>(
    val activity: IntroActivity
) : Observer<T> {

    override fun onChanged(value: T) {
        // The cast throws if the value is null or not a Boolean.
        applyPermission(value as Boolean)
    }

    fun applyPermission(granted: Boolean) {
        if (granted) {
            activity.setPermission(0)
        }
    }
}
