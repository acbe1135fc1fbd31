package app.integrity

import androidx.lifecycle.Observer
import com.quarenex.localpayplatform.activities.IntroActivity

/**
 * IntroRootingObserver
 *
 * LiveData observer for rooting detection.
 * Shows the rooting alert dialog when rooting is detected.
 *
 * @param activity Reference to IntroActivity
 */
class IntroRootingObserver<T>(
    private val activity: IntroActivity
) : Observer<T> {

    /**
     * Called when rooting detection result changes.
     */
    override fun onChanged(isRooted: T) {
        onRootingResult(isRooted as Boolean)
    }

    /**
     * Shows warning dialog if rooted.
     */
    fun onRootingResult(isRooted: Boolean) {
        if (isRooted) {
            activity.showRootingAlertDialog()
        }
    }
}
