/*
 * A bridge handler that passes each web message and its callback unchanged to
 * QrCodeActivity.webviewCloseRefresh, which then owns the reply.
 */
package app.integrity

import com.quarenex.common.webkit.CallBackFunction
import com.quarenex.common.webkit.bridge.BridgeHandler
import com.quarenex.localpayplatform.activities.QrCodeActivity

internal class QrBridgeHandler(val activity: QrCodeActivity) : BridgeHandler {
    override fun handler(data: String?, function: CallBackFunction) {
        activity.webviewCloseRefresh(data, function)
    }
}
