package com.fendedex.lib;

/**
 * Listeners of PaceCameraView's capture: DetectedResult hears a capture start, its warp finish and
 * the resulting JPEG; ErrorResult hears the camera set-up errors (-98, -99).
 */
public class PaceDetectionListener {
    public interface DetectedResult {
        void onStart();

        void onFinish(boolean success);

        void onCompleted(boolean detected, byte[] imageData);
    }

    public interface ErrorResult {
        void onMessage(int code, String message);
    }
}
