package com.fendedex.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The capture view placed in layouts: the camera preview (PaceCameraView) with the guide overlay
 * (ViewfinderOverlay) and a guide message over it.
 */
public class PaceCameraPreview extends FrameLayout {
    private final PaceCameraView cameraView;
    private final ViewfinderOverlay overlay;
    private final TextView guideView;

    public PaceCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        cameraView = new PaceCameraView(context);
        overlay = new ViewfinderOverlay(context);
        guideView = new TextView(context);
        guideView.setGravity(Gravity.CENTER);
        cameraView.setPointsCallback(overlay);
        addView(cameraView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(guideView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setOnDetectedResult(PaceDetectionListener.DetectedResult listener) {
        cameraView.setDetectedResultListener(listener);
    }

    public void setOnErrorResult(PaceDetectionListener.ErrorResult listener) {
        cameraView.setErrorListener(listener);
    }

    public void setOnDetectingState(PaceDetectingListener.DetectingState listener) {
        cameraView.setDetectingListener(listener);
    }

    /** 0 captures when a card is detected, 1 on a tap on the preview, 2 through takePicture. */
    public void setTakePictureMode(int mode) {
        cameraView.setMode(mode);
    }

    /** Whether the card found in each preview frame is drawn on the overlay. */
    public void enablePreviewDetecting(boolean enable) {
        cameraView.setCallbackEnabled(enable);
    }

    public void setGuideMessage(String message) {
        guideView.setText(message);
    }

    public void setGuideAnchorColor(int color) {
        overlay.setCornerColor(color);
    }

    public void takePicture() {
        cameraView.requestFocus(true);
    }

    public void restartCameraPreview() {
        cameraView.startPreview();
    }

    public void onPause() {
        cameraView.releaseCameraDelayed();
    }

    public void onResume() {
        cameraView.openCameraDelayed();
    }
}
