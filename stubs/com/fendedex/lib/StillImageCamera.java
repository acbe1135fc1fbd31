package com.fendedex.lib;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

/**
 * Stand-in for the camera device (no camera here), used by Robolectric in place of its own camera
 * (robolectric.properties names this class): one back camera with a 4:3 preview, 2048 x 1536
 * pictures and continuous focus. Its picture is the still JPEG named by the system property
 * IMAGE_PROPERTY, and each startPreview hands that image, scaled to the preview size, to the
 * preview callback as one NV21 frame. Without the property there is no frame and no picture.
 */
@Implements(Camera.class)
public class StillImageCamera extends ShadowCamera {
    public static final String IMAGE_PROPERTY = "localpay.camera.image";

    @RealObject
    private Camera camera;

    @Implementation
    protected static void getCameraInfo(int cameraId, Camera.CameraInfo info) {
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 0;
    }

    @Implementation
    @Override
    protected Camera.Parameters getParameters() {
        Camera.Parameters parameters = super.getParameters();
        parameters.set("focus-mode-values", "auto,continuous-picture");
        parameters.set("preview-size-values", "1024x768,640x480");
        parameters.set("picture-size-values", "2048x1536");
        return parameters;
    }

    @Implementation
    @Override
    protected void startPreview() {
        super.startPreview();
        BufferedImage image = PaceDetectPaper.decode(still());
        if (image == null) return;
        Camera.Size size = getParameters().getPreviewSize();
        BufferedImage scaled = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
        scaled.createGraphics().drawImage(image, 0, 0, size.width, size.height, null);
        int[] lum = PaceDetectPaper.luminance(scaled);
        byte[] frame = new byte[lum.length * 3 / 2];
        for (int i = 0; i < frame.length; i++) frame[i] = (byte) (i < lum.length ? lum[i] : 128);
        invokePreviewCallback(frame);
    }

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (shutter != null) shutter.onShutter();
        if (jpeg != null && still() != null) jpeg.onPictureTaken(still(), camera);
    }

    private static byte[] still() {
        try {
            String path = System.getProperty(IMAGE_PROPERTY);
            return path == null ? null : Files.readAllBytes(new File(path).toPath());
        } catch (Exception e) {
            return null;
        }
    }
}
