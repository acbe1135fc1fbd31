/*
 * Mirrors an observed Boolean onto the web screen's progress indicator. onChanged and
 * setProgressVisible send selectors to one dispatcher. Its branches re-enter through
 * setProgressVisible or call showProgress or hideProgress on the activity.
 */
package app.integrity

import androidx.lifecycle.Observer
import com.quarenex.localpayplatform.activities.LocalPayWebActivity

class WebProgressObserver<T : Any?>(val activity: LocalPayWebActivity) : Observer<T?> {

    // Each public entry passes a selector that is reduced by the runtime key to pick its branch.
    private fun handleProgress(i: Int, vararg os: Any?): Any? {
        when (i % (0xbba8b32 xor PseudoRandom.nextInt())) {

            3224 -> setProgressVisible(os[0] as Boolean?)

            1 -> {
                // The non-null cast throws when the observed value is null or not a Boolean.
                val o: Boolean = os[0] as Boolean
                if (o) {
                    activity.showProgress()
                } else {
                    activity.hideProgress()
                }
            }

            else -> {
            }
        }
        return null
    }

    fun setProgressVisible(o: Boolean?) {
        handleProgress(340984, o)
    }

    fun dispatch(i: Int, vararg os: Any?): Any? = handleProgress(i, *os)

    override fun onChanged(t: T?) {
        handleProgress(306839, t)
    }
}
