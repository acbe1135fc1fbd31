package com.quarenex.common.webkit.bridge

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import com.quarenex.common.webkit.CallBackFunction
import com.quarenex.common.webkit.DefaultHandler
import com.quarenex.common.webkit.WebViewJavascriptBridge
import org.json.JSONObject

/**
 * 자바스크립트 브릿지 웹뷰
 *
 * 페이지는 WebViewJavascriptBridge.callHandler(이름, 데이터, 콜백) 으로 이름으로 등록된 핸들러를 부르고,
 * 핸들러가 CallBackFunction 으로 넘긴 응답을 콜백으로 받는다. 등록되지 않은 이름과 send 는 기본 핸들러가 받는다.
 * 앱은 callHandler / send 로 페이지가 registerHandler 로 등록한 핸들러를 부른다.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
class BridgeWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs), WebViewJavascriptBridge {

    private val messageHandlers = HashMap<String, BridgeHandler>()
    private val responseCallbacks = HashMap<String, CallBackFunction>()
    private var uniqueId = 0

    var defaultHandler: BridgeHandler = DefaultHandler()

    init {
        settings.javaScriptEnabled = true
        addJavascriptInterface(PageBridge(), INTERFACE_NAME)
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                view.evaluateJavascript(BRIDGE_SCRIPT, null)
            }
        }
    }

    fun registerHandler(handlerName: String, handler: BridgeHandler) {
        messageHandlers[handlerName] = handler
    }

    /**
     * 페이지가 handlerName 으로 부른 핸들러에 data 를 넘기고, 응답은 function 으로 돌려준다.
     */
    fun handleCall(handlerName: String?, data: String?, function: CallBackFunction) {
        (messageHandlers[handlerName] ?: defaultHandler).handler(data, function)
    }

    override fun send(data: String) {
        send(data, null)
    }

    override fun send(data: String, responseCallback: CallBackFunction?) {
        callHandler(null, data, responseCallback)
    }

    /**
     * 페이지의 핸들러를 부른다. 페이지의 응답은 callback 으로 온다.
     */
    fun callHandler(handlerName: String?, data: String?, callback: CallBackFunction?) {
        val message = JSONObject().put("handlerName", handlerName).put("data", data)
        if (callback != null) {
            val callbackId = "native_" + ++uniqueId
            responseCallbacks[callbackId] = callback
            message.put("callbackId", callbackId)
        }
        toPage(message)
    }

    private fun toPage(message: JSONObject) {
        evaluateJavascript("window.WebViewJavascriptBridge && WebViewJavascriptBridge._fromNative($message);", null)
    }

    // 페이지의 스크립트가 부르는 인터페이스 (JavaBridge 스레드에서 불려 메인 스레드로 넘긴다)
    private inner class PageBridge {
        @JavascriptInterface
        fun callHandler(handlerName: String?, data: String?, callbackId: String?) {
            post {
                handleCall(handlerName, data, object : CallBackFunction {
                    override fun onCallBack(data: String?) {
                        if (callbackId != null) toPage(JSONObject().put("responseId", callbackId).put("responseData", data))
                    }
                })
            }
        }

        @JavascriptInterface
        fun response(callbackId: String?, data: String?) {
            post { responseCallbacks.remove(callbackId)?.onCallBack(data) }
        }
    }

    companion object {
        private const val INTERFACE_NAME = "BridgeNative"

        // 페이지에 WebViewJavascriptBridge(callHandler, send, registerHandler)를 만든다.
        private const val BRIDGE_SCRIPT = "(function(){if(window.WebViewJavascriptBridge)return;" +
                "var n=window.$INTERFACE_NAME,cbs={},hs={},id=0;" +
                "function str(d){return d==null?'':(typeof d==='string'?d:JSON.stringify(d));}" +
                "window.WebViewJavascriptBridge={" +
                "callHandler:function(name,data,cb){var c=null;if(cb){c='cb_'+(++id);cbs[c]=cb;}n.callHandler(name,str(data),c);}," +
                "send:function(data,cb){this.callHandler(null,data,cb);}," +
                "registerHandler:function(name,h){hs[name]=h;}," +
                "_fromNative:function(m){if(m.responseId){var f=cbs[m.responseId];delete cbs[m.responseId];if(f)f(m.responseData);return;}" +
                "var h=hs[m.handlerName]||hs._default;if(h)h(m.data,function(d){if(m.callbackId)n.response(m.callbackId,str(d));});}};" +
                "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();"
    }
}
