/*
 * Dialog click listener that cancels the pending WebView JavaScript dialog result, whichever
 * button is pressed.
 */
package app.integrity

import android.content.DialogInterface
import android.webkit.JsResult

class JsResultCancelListener(
    @JvmField val result: JsResult) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        result.cancel()
    }
}
