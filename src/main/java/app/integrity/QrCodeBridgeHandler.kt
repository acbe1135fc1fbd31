package app.integrity

import com.quarenex.common.webkit.CallBackFunction
import com.quarenex.common.webkit.bridge.BridgeHandler
import com.quarenex.localpayplatform.activities.QrCodeActivity

// Bridge handler that passes the call on to the activity's webviewClose.
class QrCodeBridgeHandler(val qrCodeActivity: QrCodeActivity) : BridgeHandler {
    override fun handler(data: String?, function: CallBackFunction) {
        qrCodeActivity.webviewClose(data, function)
    }
}
