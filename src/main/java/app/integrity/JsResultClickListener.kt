/*
 * Dialog click listener that confirms the held JavaScript result when a button is clicked, through
 * the same selector routing the other listeners use.
 */
package app.integrity

import android.content.DialogInterface
import android.webkit.JsResult

class JsResultClickListener(@JvmField val result: JsResult) : DialogInterface.OnClickListener {
    fun dispatch(selector: Int, vararg args: Any?): Any? = route(selector, *args)

    override fun onClick(dialog: DialogInterface?, which: Int) {
        route(302180, dialog, which)
    }

    private fun route(selector: Int, vararg args: Any?): Any? = when (selector % (0xbba8b32 xor PseudoRandom.nextInt())) {
        3236 -> {
            val dialog = args[0] as DialogInterface?
            val which = args[1] as Int
            // Confirming the JsResult reports acceptance back to the page whose JavaScript dialog
            // the WebView showed.
            result.confirm()
            null
        }
        else -> null
    }
}
