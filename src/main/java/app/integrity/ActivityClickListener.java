package app.integrity;

import android.view.View;

import com.quarenex.common.ocr.PaceCaptureActivity;

public class ActivityClickListener implements View.OnClickListener {
    public final PaceCaptureActivity activity;


    public ActivityClickListener(final PaceCaptureActivity activity) {
        this.activity = activity;
    }

    private Object dispatch(int code, Object... args) {
        switch (code % (0xbba8b32 ^ RuntimeKey.nextInt())) {
            case 3237:
                View view = (View) args[0];
                PaceCaptureActivity.closeCapture(activity);
                return null;
            default:
                return null;
        }
    }

    public Object invokeDispatch(int code, Object... args) {
        return dispatch(code, args);
    }

    @Override
    public void onClick(View view) {
        dispatch(414285, view);
    }
}
