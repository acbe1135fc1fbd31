/*
 * Observer that runs observed values as JavaScript in the web activity's WebView. onChanged and
 * runScript both go through the keyed dispatch: one case evaluates the script, and another calls
 * runScript, which re-enters dispatch with its own id.
 */
package app.integrity

import androidx.lifecycle.Observer
import com.quarenex.localpayplatform.activities.LocalPayWebActivity

class WebScriptObserver<T>(@JvmField val webActivity: LocalPayWebActivity) : Observer<T> {

    override fun onChanged(script: T) {
        dispatch(255458, script)
    }

    fun runScript(script: String) {
        dispatch(331642, script)
    }

    private fun dispatch(id: Int, vararg params: Any?): Any? {
        when (id % (0xbba8b32 xor PseudoRandom.nextInt())) {
            1 -> {
                // An observed value that is not a String throws ClassCastException here.
                val script = params[0] as String

                // The null callback discards the script's result, so nothing is sent back to the
                // activity.
                webActivity.binding.webView.evaluateJavascript(script, null)
            }
            3224 -> runScript(params[0] as String)
            else -> return null
        }
        return null
    }

    operator fun invoke(id: Int, vararg params: Any?): Any? {
        return dispatch(id, *params)
    }
}
