/*
 * Sends string data over the bridge, optionally with a callback for the reply.
 */
package com.quarenex.common.webkit

interface WebViewJavascriptBridge {

    fun send(data: String)

    fun send(data: String, responseCallback: CallBackFunction?)

}
