/*
 * Shows each non-blank string emitted by the observed LiveData in a new CustomDialog, with a
 * confirm button and a WebMessageDismissListener.
 */
package app.integrity

import androidx.lifecycle.Observer
import com.quarenex.localpayplatform.R
import com.quarenex.localpayplatform.activities.LocalPayWebActivity

class WebMessageObserver<T : Any?>(val activity: LocalPayWebActivity) : Observer<T> {
    private fun handle(i: Int, vararg p: Any?): Any? {
        when (i % 4671) {
            3224 -> {
                val message = p[0] as String?
                showMessage(message)
            }
            1 -> {
                val msg = p[0] as String?
                if (!msg.isNullOrBlank()) {
                    val dialog = CustomDialog(activity)
                    dialog.configureDialog(
                        "",
                        "",
                        msg,
                        activity.getString(R.string.confirm),
                        WebMessageDismissListener(dialog),
                        "",
                        null,
                        false
                    )
                }
            }
        }
        return null
    }

    fun dispatch(i: Int, vararg p: Any?): Any? = handle(i, *p)

    fun showMessage(message: String?) {
        // 261577 % 4671 is 1, the branch that builds the dialog.
        handle(261577, message)
    }

    override fun onChanged(t: T) {
        // 157367 % 4671 is 3224, which leads through showMessage to branch 1.
        handle(157367, t)
    }
}
