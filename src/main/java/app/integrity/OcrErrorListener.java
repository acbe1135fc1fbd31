/*
 * Receives OCR detection error callbacks and shows each error message in the capture activity's
 * title view. The numeric code is not used.
 */
package app.integrity;

import com.fendedex.lib.PaceDetectionListener;
import com.quarenex.common.ocr.PaceCaptureActivity;

public class OcrErrorListener implements PaceDetectionListener.ErrorResult {

    public final PaceCaptureActivity activity;

    public OcrErrorListener (final PaceCaptureActivity activity) { this.activity = activity; }

    /**
     * Only a code mapping to 3396 reaches onMessage, with args[0] as an Integer and args[1] as a
     * String; any other code returns null.
     */
    public Object dispatch(int code, Object... args) {
        switch (code % (0xbba8b32 ^ PseudoRandom.nextInt())) {
            case 3396:
                onMessage((Integer) args[0], (String) args[1]);
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onMessage(int code, String message) {
        PaceCaptureActivity.getTitleView(activity).setText(message);
    }
}
