/*
 * When run, evaluates the given script in the WebView, and JsValueCallback receives the result.
 */
package app.integrity

import android.webkit.WebView

class JsEvaluateTask(private val webView: WebView, private val script: String) : Runnable {
    override fun run() {
        webView.evaluateJavascript(script, JsValueCallback)
    }
}
