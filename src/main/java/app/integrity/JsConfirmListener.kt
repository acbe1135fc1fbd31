package app.integrity

import android.content.DialogInterface
import android.webkit.JsResult

/**
 * JsConfirmListener
 *
 * Listener for JavaScript dialogs that confirms the pending JsResult.
 *
 * @param result The WebView result object to pass confirmation to
 */
class JsConfirmListener(
    private val result: JsResult
) : DialogInterface.OnClickListener {

    /**
     * Called when the button is clicked.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Confirm the result to JavaScript
        result.confirm()
    }
}
