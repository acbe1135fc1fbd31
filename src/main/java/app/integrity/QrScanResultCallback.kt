/*
 * A ZXing barcode callback. For each decoded result it pauses the scanner view, then beeps and
 * vibrates. It then posts the result to the host's handler to run after the host's delay.
 */
package app.integrity

import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult

class QrScanResultCallback(
    val scanner: ScannerHost
) : BarcodeCallback {

    override fun barcodeResult(result: BarcodeResult) {
        // Pausing first stops new decodes while the delayed runnable is pending. Each !! throws if
        // the host has not set that field.
        scanner.barcodeView!!.pause()
        scanner.beepManager!!.playBeepSoundAndVibrate()
        scanner.resultHandler!!.postDelayed(
            BarcodeResultRunnable(this, result),
            scanner.delayMillis
        )
    }

    override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
}
