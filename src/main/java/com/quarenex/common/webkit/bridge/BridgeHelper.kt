package com.quarenex.common.webkit.bridge

import com.quarenex.common.webkit.CallBackFunction

/**
 * 브릿지 헬퍼: 페이지가 부르는 이름으로 앱의 메소드를 웹뷰에 등록한다.
 */
open class BridgeHelper(val webView: BridgeWebView) {

    fun registerHandler(handlerName: String, method: (String, CallBackFunction) -> Unit) {
        webView.registerHandler(handlerName, object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction) {
                method(data ?: "", function)
            }
        })
    }
}
