package app.integrity;

import com.fendedex.lib.PaceDetectingListener;
import com.quarenex.common.ocr.PaceCaptureActivity;

/** 미리보기에서 신분증이 감지되어 있는 동안만 촬영 버튼을 쓸 수 있게 한다. */
public class DetectingStateListener implements PaceDetectingListener.DetectingState {
    public final PaceCaptureActivity activity;

    public DetectingStateListener(PaceCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDetecting(boolean detected) {
        activity.takePicture.setEnabled(detected);
    }
}
