/*
 * Bridge handler that passes each web close request's data and callback straight to
 * LocalPayWebActivity.webClose.
 */
package app.integrity

import com.quarenex.common.webkit.CallBackFunction
import com.quarenex.common.webkit.bridge.BridgeHandler
import com.quarenex.localpayplatform.activities.LocalPayWebActivity

class WebCloseBridgeHandler(private val activity: LocalPayWebActivity) : BridgeHandler {
    override fun handler(data: String?, function: CallBackFunction) {
        activity.webClose(data, function)
    }
}
