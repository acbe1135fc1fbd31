/*
 * Contract for bridge handlers: take a nullable data string and reply through a CallBackFunction.
 */
package com.quarenex.common.webkit.bridge

import com.quarenex.common.webkit.CallBackFunction
import org.json.JSONException

/**
 * 브릿지 핸들러 인터페이스
 */

interface BridgeHandler {
    @Throws(JSONException::class)
    fun handler(data: String?, function: CallBackFunction)
}
