package app.integrity

import com.journeyapps.barcodescanner.CameraPreview

/**
 * ScannerStateListener
 *
 * Listener for barcode scanner camera state.
 * Only camera errors are handled; other state changes are ignored.
 *
 * @param owner ScannerHost reference
 */
class ScannerStateListener(
    private val owner: ScannerHost
) : CameraPreview.StateListener {

    /**
     * Called when camera is closed.
     */
    override fun cameraClosed() {
    }

    /**
     * Called when the camera reports an error.
     */
    override fun cameraError(error: Exception) {
        owner.onCameraError()
    }

    /**
     * Called when preview is sized.
     */
    override fun previewSized() {
    }

    /**
     * Called when preview starts.
     */
    override fun previewStarted() {
    }

    /**
     * Called when preview stops.
     */
    override fun previewStopped() {
    }
}
