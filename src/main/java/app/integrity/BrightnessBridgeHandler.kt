/*
 * Bridge handler that passes each web bridge call's data and callback unchanged to the QR code
 * activity's setMaxBrightness.
 */
package app.integrity

import com.quarenex.common.webkit.CallBackFunction
import com.quarenex.common.webkit.bridge.BridgeHandler
import com.quarenex.localpayplatform.activities.QrCodeActivity

class BrightnessBridgeHandler(private val activity: QrCodeActivity) : BridgeHandler {
    override fun handler(data: String?, function: CallBackFunction) {
        activity.setMaxBrightness(data, function)
    }
}
