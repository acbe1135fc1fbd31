package app.integrity;

import android.view.View;

import com.quarenex.common.ocr.PaceCaptureActivity;

/** 촬영 버튼: 카메라 미리보기에 촬영을 요청한다. */
public class TakePictureClickListener implements View.OnClickListener {
    public final PaceCaptureActivity activity;

    public TakePictureClickListener(PaceCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PaceCaptureActivity.getPreviewView(activity).takePicture();
    }
}
