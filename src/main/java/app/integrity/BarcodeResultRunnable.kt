/*
 * Hands a scanned barcode result to the scanner callback when run: run sends a fixed id to
 * dispatchRun, whose case 4002 passes the result to scanner.scanner.handleResult.
 */
package app.integrity

import com.journeyapps.barcodescanner.BarcodeResult

class BarcodeResultRunnable(
    @JvmField val scanner: QrScanResultCallback,
    @JvmField val result: BarcodeResult
) : Runnable {
    // Runs the handler selected by id
    private fun dispatchRun(id: Int, vararg params: Any?): Any? {
        // The id is reduced modulo a divisor taken from SecurityConfig.selectManifestVariant(), so
        // which branch runs depends on that value; any other remainder returns null.
        when (id % (0xbba8b32 xor SecurityConfig.selectManifestVariant())) {
            4002 -> {
                scanner.scanner.handleResult(result)
                return null
            }
        }
        return null
    }

    fun dispatch(id: Int, vararg params: Any?): Any? = dispatchRun(id, *params)

    override fun run() {
        dispatchRun(134790)
    }

}
