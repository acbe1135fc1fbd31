/*
 * Shows a landscape camera preview that searches each preview frame for a four-cornered paper
 * outline, then captures the picture and warps it as a JPEG. Surface callbacks open the camera and
 * choose preview and picture sizes. onPreviewFrame passes frames to runDetection, whose worker
 * thread calls PaceDetectPaper.Detect and posts the four corners to the overlay and the detecting
 * listener. A capture starts on detection in mode 0, on a tap in mode 1, or from requestFocus in
 * mode 2, and runs through triggerCapture, the JPEG callback and WarpTask, which reports through
 * ResultHandler. The flags focusBusy, processing and previewRunning are shared by these paths and
 * decide when the next frame, tap or capture is accepted.
 */
package com.fendedex.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.Build.VERSION;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class PaceCameraView extends SurfaceView implements android.hardware.Camera.PreviewCallback, SurfaceHolder.Callback, View.OnClickListener {
    private Context context;
    int frameCounter;
    private SensorManager sensorManager;
    /**
     * Holds the size chosen by updatePreviewSize; runDetection divides viewWidth by its width to
     * scale corners into view coordinates.
     */
    private Camera.Size previewSize;
    List<Camera.Size> previewSizes;
    private double previewRatio;
    private double pictureRatio;
    private Camera camera;
    private Camera.Parameters cameraParams;
    private SurfaceHolder surfaceHolder;
    private int surfaceWidth;
    private int surfaceHeight;
    /**
     * A value of 0 selects the first set of WarpJpegMemory arguments in WarpTask, and any other
     * value selects the second.
     */
    private int imageMode;

    /**
     * Bound to the looper of the thread that builds the view; it receives the capture progress
     * codes 1 to 5 that triggerCapture and WarpTask send.
     */
    private PaceCameraView.ResultHandler resultHandler;

    /**
     * Set when a capture begins and cleared by WarpTask, restartPreview or openCamera; while it is
     * set, onPreviewFrame drops frames and onClick and requestFocus do nothing.
     */
    private boolean focusBusy;
    /**
     * Holds the last Detect outcome; in mode 0 the autofocus callback abandons the capture when it
     * is false.
     */
    private boolean detected;
    /**
     * True while a detection thread runs or its result is still queued, so only one frame is
     * analysed at a time.
     */
    private boolean processing;
    private boolean flashOn;
    /**
     * Corners reach pointsCallback only while this is set.
     */
    private boolean callbackEnabled;
    /**
     * When set, triggerCapture runs autoFocus before shooting even on devices with continuous
     * focus.
     */
    private boolean captureLocked;
    /**
     * Set when updatePreviewSize reports error -98 or -99; no code in this class resets it, so
     * frames, taps and requestFocus stay ignored afterwards.
     */
    private boolean errorReported;
    private boolean continuousFocusSupported;
    /**
     * When set, size selection follows targetAspectRatio instead of the fixed 4:3 lists.
     */
    private boolean customAspect;
    /**
     * Set by updatePreviewSize and restartPreview(true) and cleared as soon as triggerCapture
     * starts, so one picture is taken per preview start.
     */
    private boolean previewRunning;

    /**
     * Mode 0 captures on detection, mode 1 on a tap and mode 2 on requestFocus; the constructor
     * starts in mode 2.
     */
    private int mode;
    private int viewWidth;
    private int viewHeight;

    /**
     * Created in setupView on the constructing thread, so detection results posted from the worker
     * thread run on that thread.
     */
    private Handler handler;

    private PaceDetectionListener.DetectedResult detectedResultListener;
    private PaceDetectionListener.ErrorResult errorListener;
    private PaceDetectingListener.DetectingState detectingListener;
    private ViewfinderOverlay pointsCallback;

    /**
     * Each array holds x at index 0 and y at index 1. The detection thread writes them and the
     * posted runnable reads them, and the processing flag keeps a new detection from overwriting
     * them before that read.
     */
    private final int[] pointsA;
    private final int[] pointsB;
    private final int[] pointsC;
    private final int[] pointsD;

    PaceCameraView(Context context) {
        super(context);
        this.handler = null;
        this.pointsA = new int[2];
        this.pointsB = new int[2];
        this.pointsC = new int[2];
        this.pointsD = new int[2];
        this.camera = null;
        this.focusBusy = false;
        this.detected = false;
        this.processing = false;
        this.flashOn = false;
        this.callbackEnabled = false;
        this.captureLocked = false;
        this.mode = 2;
        this.resultHandler = null;
        this.frameCounter = 0;
        this.sensorManager = null;
        this.surfaceWidth = 0;
        this.surfaceHeight = 0;
        this.errorReported = false;
        this.continuousFocusSupported = false;
        this.imageMode = 0;
        this.customAspect = false;
        this.previewRunning = false;
        // The raw and shutter callbacks do nothing; they are only passed to takePicture.
        this.rawPictureCallback = new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
            }
        };
        this.shutterCallback = new Camera.ShutterCallback() {
            @Override
            public void onShutter() {
            }
        };
        this.jpegPictureCallback = new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // When the device supports continuous-picture focus, autofocus is cancelled once
                // the JPEG has arrived.
                if (PaceCameraView.this.camera != null && PaceCameraView.this.cameraParams != null && PaceCameraView.this.cameraParams.getSupportedFocusModes().contains("continuous-picture")) {
                    PaceCameraView.this.camera.cancelAutoFocus();
                }

                // On API 16 and higher the preview is stopped here, after the shot; on older
                // levels triggerCapture stops it before shooting. The JPEG bytes are then handed
                // to a background WarpTask.
                if (VERSION.SDK_INT >= 16) {
                    PaceCameraView.this.camera.stopPreview();
                }

                (new PaceCameraView.WarpTask()).execute(new byte[][]{data});
            }
        };
        this.context = context;
        this.setupView();
    }

    /**
     * These three callbacks are passed to every takePicture call, and only the JPEG one does any
     * work.
     */
    Camera.PictureCallback rawPictureCallback;
    Camera.ShutterCallback shutterCallback;
    Camera.PictureCallback jpegPictureCallback;

    /**
     * Picks a preview size and a picture size from the camera's supported lists, applies them, and
     * starts the preview with this view as frame callback. Without customAspect only 4:3 sizes
     * from a fixed list qualify and the largest wins; for example, supported 1440x1080, 1280x720
     * and 640x480 give 1440x1080.
     */
    private void updatePreviewSize(int width, int height) {
        if (this.cameraParams != null) {
            this.previewSizes = this.cameraParams.getSupportedPreviewSizes();
            this.previewSize = this.cameraParams.getPreviewSize();
            int currentWidth = this.cameraParams.getPreviewSize().width;
            int currentHeight = this.cameraParams.getPreviewSize().height;
            int selectedPreviewSizeWidth = 0;
            int selectedPreviewSizeHeight = 0;

            for (Camera.Size size : this.previewSizes) {
                if (!this.customAspect) {
                    if ((double)size.width / (double)size.height != 1.3333333333333333D
                            || (size.width != 1440 || size.height != 1080) && (size.width != 1024 || size.height != 768)
                            && (size.width != 960 || size.height != 720) && (size.width != 720 || size.height != 540)
                            && (size.width != 640 || size.height != 480)) {
                        continue;
                    }
                } else {
                    // With customAspect a size's ratio must equal targetAspectRatio exactly, and
                    // for 4:3 or 16:9 it must also be a listed size; any other ratio accepts every
                    // size that has that ratio. For example, 1280/720 gives 1.7777777777777777 and
                    // matches.
                    if (this.targetAspectRatio != (double)size.width / (double)size.height) {
                        continue;
                    }
                    if (this.targetAspectRatio == 1.3333333333333333D) {
                        if ((size.width != 1024 || size.height != 768) && (size.width != 960 || size.height != 720)
                                && (size.width != 720 || size.height != 540) && (size.width != 640 || size.height != 480)) {
                            continue;
                        }
                    } else if (this.targetAspectRatio == 1.7777777777777777D) {
                        if ((size.width != 1280 || size.height != 720) && (size.width != 768 || size.height != 432)) {
                            continue;
                        }
                    }
                }
                // The width and height maxima are kept separately; with 960x720 and 640x480 both
                // accepted, the result is 960x720.
                selectedPreviewSizeWidth = Math.max(selectedPreviewSizeWidth, size.width);
                selectedPreviewSizeHeight = Math.max(selectedPreviewSizeHeight, size.height);
            }

            // Error -98 goes to the listener when no 4:3 preview size matched, and errorReported
            // then stops frame analysis.
            if (selectedPreviewSizeWidth == 0 && !this.customAspect && this.errorListener != null) {
                this.errorReported = true;
                this.errorListener.onMessage(-98, "이 단말기는 4:3 카메라 비율을 지원하지 않습니다.");
            }

            // When no listed size is supported, the camera's current preview size is kept.
            if (selectedPreviewSizeWidth == 0 || selectedPreviewSizeHeight == 0) {
                selectedPreviewSizeWidth = currentWidth;
                selectedPreviewSizeHeight = currentHeight;
            }

            this.previewSize.width = selectedPreviewSizeWidth;
            this.previewSize.height = selectedPreviewSizeHeight;
            String previewMethod = "CAMERA PREVIEW SIZE width = " + this.previewSize.width + " height = " + this.previewSize.height;
            this.cameraParams.setPreviewSize(this.previewSize.width, this.previewSize.height);
            int targetPictureSizeWidth = this.previewSize.width;
            int targetPictureSizeHeight = this.previewSize.height;
            // Ratio of the chosen preview, for example 1.3333333333333333 for 1440x1080; the
            // fallback picture search compares against it.
            double targetCameraViewRatio = (double)targetPictureSizeWidth / (double)targetPictureSizeHeight;
            List<Camera.Size> sizes = this.cameraParams.getSupportedPictureSizes();
            // The 99999 starting values let Math.min pick the smallest qualifying picture size;
            // for example, 3264x2448 and 2048x1536 give 2048x1536.
            int pictureWidth = 99999;
            int pictureHeight = 99999;
            boolean isSetPictureSize = false;

            for (Camera.Size size : sizes) {
                if (!this.customAspect) {
                    if ((double)size.width / (double)size.height != 1.3333333333333333D
                            || (size.width != 3264 || size.height != 2448) && (size.width != 2560 || size.height != 1920)
                            && (size.width != 2048 || size.height != 1536)) {
                        continue;
                    }
                } else {
                    if (this.targetAspectRatio != (double)size.width / (double)size.height) {
                        continue;
                    }
                    if (this.targetAspectRatio == 1.3333333333333333D) {
                        if ((size.width != 3264 || size.height != 2448) && (size.width != 2560 || size.height != 1920)
                                && (size.width != 2048 || size.height != 1536)) {
                            continue;
                        }
                    } else if (this.targetAspectRatio == 1.7777777777777777D) {
                        if ((size.width != 4160 || size.height != 2340) && (size.width != 3264 || size.height != 1836)
                                && (size.width != 2560 || size.height != 1440) && (size.width != 2048 || size.height != 1152)) {
                            continue;
                        }
                    }
                }
                pictureWidth = Math.min(size.width, pictureWidth);
                pictureHeight = Math.min(size.height, pictureHeight);
                isSetPictureSize = true;
            }

            // Fall back to the largest picture size with the preview's aspect ratio
            if (!isSetPictureSize) {
                // The fallback uses exact double equality, so only picture sizes whose
                // width/height division gives the same double as the preview are considered, and
                // the largest area wins.
                int sel_area = 0;
                for (Camera.Size size : sizes) {
                    if (targetCameraViewRatio == (double)size.width / (double)size.height) {
                        if (size.width * size.height > sel_area) {
                            sel_area = size.width * size.height;
                            pictureWidth = size.width;
                            pictureHeight = size.height;
                        }
                        isSetPictureSize = true;
                    }
                }
            }

            // Error -99 is sent when no picture size qualified or the pick is below 2048x1536. For
            // example, a device whose only 4:3 picture size is 1600x1200 fails the list, the
            // fallback picks 1600x1200, and 1600 < 2048 raises the error.
            if (!this.customAspect && this.errorListener != null && (!isSetPictureSize || pictureWidth < 2048 || pictureHeight < 1536)) {
                String msg = "------- not found picture size 4 : 3  width=" + pictureWidth + " height=" + pictureHeight;
                this.errorReported = true;
                this.errorListener.onMessage(-99, "문서 촬영은 3M ~ 8M 픽셀을 지원하는 단말기만 지원합니다.");
            }
            String previewMethod1 = "CAMERA PICTURE SIZE width = " + 2048 + " height = " + 1536;
            // 2048x1536 is requested first whatever was picked; the computed size is used only if
            // setParameters throws on this request.
            this.cameraParams.setPictureSize(2048, 1536);
            this.previewRatio = targetCameraViewRatio;
            this.pictureRatio = (double)this.cameraParams.getPictureSize().width / (double)this.cameraParams.getPictureSize().height;

            try {
                this.camera.setParameters(this.cameraParams);
            } catch (Exception e) {
                String exText = "exception : " + e.getMessage();
                // The retry with the computed size is not in a try block, so a second failure
                // propagates to the caller.
                this.cameraParams.setPictureSize(pictureWidth, pictureHeight);
                String previewMethod2 = "CAMERA PICTURE SIZE width = " + pictureWidth + " height = " + pictureHeight;
                this.previewRatio = targetCameraViewRatio;
                this.pictureRatio = (double)this.cameraParams.getPictureSize().width / (double)this.cameraParams.getPictureSize().height;
                this.camera.setParameters(this.cameraParams);
            }

            // Registering the preview callback starts the onPreviewFrame to runDetection loop, and
            // previewRunning lets triggerCapture accept a capture.
            this.camera.setPreviewCallback(this);
            this.camera.startPreview();
            this.previewRunning = true;
        }
    }

    /**
     * Frames that arrive while processing is set are dropped, not queued; each accepted frame gets
     * a new thread.
     */
    private void runDetection(final int previewWidth, final int previewHeight, final byte[] data) {
        if (!this.processing) {
            this.processing = true;
            Thread thread = new Thread() {
                @Override
                public void run() {
                    // The corners are zeroed first, so a failed detection sends all-zero points to
                    // the overlay.
                    PaceCameraView.this.pointsA[0] = 0;
                    PaceCameraView.this.pointsA[1] = 0;
                    PaceCameraView.this.pointsB[0] = 0;
                    PaceCameraView.this.pointsB[1] = 0;
                    PaceCameraView.this.pointsC[0] = 0;
                    PaceCameraView.this.pointsC[1] = 0;
                    PaceCameraView.this.pointsD[0] = 0;
                    PaceCameraView.this.pointsD[1] = 0;

                    Runnable handlerRunnable;
                    // Detect fills the four arrays in preview coordinates, and a return of 1
                    // counts as a found outline.
                    if (PaceDetectPaper.Detect(previewWidth, previewHeight, 0, data, 6, PaceCameraView.this.pointsA, PaceCameraView.this.pointsB, PaceCameraView.this.pointsC, PaceCameraView.this.pointsD) == 1) {
                        PaceCameraView.this.detected = true;
                        // Scale the detected corners from preview to view coordinates
                        double widthRatio = (double)PaceCameraView.this.viewWidth / (double)PaceCameraView.this.previewSize.width;
                        // Both x and y are multiplied by the width ratio. For example, viewWidth
                        // 1920 over preview width 1440 gives 1.333..., so (720, 540) becomes (960,
                        // 720), which lines up with the view when view and preview share an aspect
                        // ratio.
                        PaceCameraView.this.pointsA[0] = (int)((double)PaceCameraView.this.pointsA[0] * widthRatio);
                        PaceCameraView.this.pointsA[1] = (int)((double)PaceCameraView.this.pointsA[1] * widthRatio);
                        PaceCameraView.this.pointsB[0] = (int)((double)PaceCameraView.this.pointsB[0] * widthRatio);
                        PaceCameraView.this.pointsB[1] = (int)((double)PaceCameraView.this.pointsB[1] * widthRatio);
                        PaceCameraView.this.pointsC[0] = (int)((double)PaceCameraView.this.pointsC[0] * widthRatio);
                        PaceCameraView.this.pointsC[1] = (int)((double)PaceCameraView.this.pointsC[1] * widthRatio);
                        PaceCameraView.this.pointsD[0] = (int)((double)PaceCameraView.this.pointsD[0] * widthRatio);
                        PaceCameraView.this.pointsD[1] = (int)((double)PaceCameraView.this.pointsD[1] * widthRatio);
                        // In mode 0 a detection starts a capture; focusBusy is set first so later
                        // frames are skipped while it runs.
                        if (!PaceCameraView.this.focusBusy && PaceCameraView.this.mode == 0) {
                            PaceCameraView.this.focusBusy = true;
                            // On continuous-focus devices focus is switched to auto with a central
                            // area so the autoFocus in triggerCapture can settle; restartPreview
                            // switches it back.
                            if (PaceCameraView.this.cameraParams.getSupportedFocusModes().contains("continuous-picture")) {
                                PaceCameraView.this.cameraParams.setFocusMode("auto");
                                if (VERSION.SDK_INT >= 14) {
                                    ArrayList<Camera.Area> areas = new ArrayList<>();
                                    Rect rect = new Rect(-50, -50, 50, 50);
                                    areas.add(new Camera.Area(rect, 1000));
                                    PaceCameraView.this.cameraParams.setFocusAreas(areas);
                                    PaceCameraView.this.camera.setParameters(PaceCameraView.this.cameraParams);
                                }
                            } else {
                                // Here the change is not pushed with setParameters; without
                                // continuous focus, openCamera and restartPreview have already set
                                // auto.
                                PaceCameraView.this.cameraParams.setFocusMode("auto");
                            }

                            PaceCameraView.this.triggerCapture();
                        }

                        // Both result runnables run on the handler's thread, where the overlay and
                        // the detecting listener are used.
                        handlerRunnable = new Runnable() {
                            @Override
                            public void run() {
                                if (PaceCameraView.this.callbackEnabled) {
                                    PaceCameraView.this.pointsCallback.setQuadPoints(PaceCameraView.this.pointsA, PaceCameraView.this.pointsB, PaceCameraView.this.pointsC, PaceCameraView.this.pointsD);
                                }

                                if (PaceCameraView.this.detectingListener != null) {
                                    PaceCameraView.this.detectingListener.onDetecting(true);
                                }

                            }
                        };
                    } else {
                        PaceCameraView.this.detected = false;
                        handlerRunnable = new Runnable() {
                            @Override
                            public void run() {
                                if (PaceCameraView.this.callbackEnabled) {
                                    PaceCameraView.this.pointsCallback.setQuadPoints(PaceCameraView.this.pointsA, PaceCameraView.this.pointsB, PaceCameraView.this.pointsC, PaceCameraView.this.pointsD);
                                }

                                if (PaceCameraView.this.detectingListener != null) {
                                    PaceCameraView.this.detectingListener.onDetecting(false);
                                }

                            }
                        };
                    }

                    // Message.obtain with a Runnable makes it the message callback, so the handler
                    // runs it directly.
                    Message m = Message.obtain(PaceCameraView.this.handler, new Runnable() {
                        @Override
                        public void run() {
                            handlerRunnable.run();
                            // processing is cleared only after the posted result has run. Only
                            // then can the next frame start a detection.
                            PaceCameraView.this.processing = false;
                        }
                    });
                    PaceCameraView.this.handler.sendMessage(m);
                }
            };
            thread.start();
        }
    }

    /**
     * Maps progress codes to the result listener: 1 calls onStart, 2 and 3 call onFinish with true
     * or false, and 4 and 5 call onCompleted with the warped or the original JPEG. Messages that
     * arrive with no listener set are dropped.
     */
    public class ResultHandler extends Handler {
        private ResultHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (PaceCameraView.this.detectedResultListener != null) {
                switch (msg.what) {
                    case 1:
                        PaceCameraView.this.detectedResultListener.onStart();
                        break;
                    case 2:
                        PaceCameraView.this.detectedResultListener.onFinish(true);
                        break;
                    case 3:
                        PaceCameraView.this.detectedResultListener.onFinish(false);
                        break;
                    case 4:
                        // Completion is posted one second later through a new Handler on the same
                        // looper, so it follows the onFinish that WarpTask sends first.
                        final byte[] resultJPEG = (byte[]) msg.obj;
                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PaceCameraView.this.detectedResultListener.onCompleted(true, resultJPEG);
                            }
                        }, 1000L);
                        break;
                    case 5:
                        final byte[] oriJPEG = (byte[]) msg.obj;
                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PaceCameraView.this.detectedResultListener.onCompleted(false, oriJPEG);
                            }
                        }, 1000L);
                        break;
                }
            }

        }
    }

    /**
     * Called once from the constructor. Both handlers are created here with the no-argument
     * constructor, so the view has to be built on a thread that has a looper.
     */
    private void setupView() {
        this.surfaceHolder = this.getHolder();
        this.surfaceHolder.addCallback(this);
        // Type 3 is the push-buffers surface type that camera preview uses on older API levels.
        this.surfaceHolder.setType(3);
        this.setOnClickListener(this);
        this.resultHandler = new PaceCameraView.ResultHandler();
        this.handler = new Handler();
    }

    /**
     * Clears the detection and focus state and sets focus back to continuous-picture, or to auto
     * with a central area. With false it only reapplies parameters; previewRunning stays false, so
     * triggerCapture does nothing until startPreview or a new size update.
     */
    private void restartPreview(boolean startPreview) {
        if (camera != null) {
            this.detected = false;
            this.focusBusy = false;
            if (this.cameraParams.getSupportedFocusModes().contains("continuous-picture")) {
                if (VERSION.SDK_INT > 14) {
                    this.cameraParams.setFocusAreas(null);
                }

                this.continuousFocusSupported = true;
                this.cameraParams.setFocusMode("continuous-picture");
            } else {
                this.continuousFocusSupported = false;
                this.cameraParams.setFocusMode("auto");
                if (VERSION.SDK_INT >= 14) {
                    ArrayList<Camera.Area> areas = new ArrayList<>();
                    // Camera.Area coordinates run from -1000 to 1000, so this box is a small
                    // region at the center; 1000 is the highest weight.
                    Rect rect = new Rect(-50, -50, 50, 50);
                    areas.add(new Camera.Area(rect, 1000));
                    this.cameraParams.setFocusAreas(areas);
                }
            }

            this.camera.setParameters(this.cameraParams);
            if (startPreview) {
                this.camera.setPreviewCallback(this);
                this.camera.startPreview();
                this.previewRunning = true;
            }

        }
    }

    /**
     * Opens the default camera, attaches the surface and applies flash, focus, rotation and JPEG
     * quality; updatePreviewSize starts the preview later. If setPreviewDisplay throws
     * IOException, the camera is released and the field set to null, so callers that check for
     * null will try again.
     */
    private void openCamera() {
        this.camera = Camera.open();
        if (this.camera != null) {
            try {
                this.focusBusy = false;
                this.detected = false;
                this.camera.setPreviewDisplay(this.surfaceHolder);
                this.cameraParams = this.camera.getParameters();
                // The flashOn value stored by setFlashOn is applied again each time the camera
                // reopens.
                this.cameraParams.setFlashMode(this.flashOn ? "torch" : "off");
                if (this.cameraParams.getSupportedFocusModes().contains("continuous-picture")) {
                    this.cameraParams.setFocusMode("continuous-picture");
                    this.continuousFocusSupported = true;
                } else {
                    this.continuousFocusSupported = false;
                    this.cameraParams.setFocusMode("auto");
                    if (VERSION.SDK_INT >= 14) {
                        ArrayList<Camera.Area> areas = new ArrayList<>();
                        Rect rect = new Rect(-50, -50, 50, 50);
                        areas.add(new Camera.Area(rect, 1000));
                        this.cameraParams.setFocusAreas(areas);
                    }
                }

                if (VERSION.SDK_INT > 14) {
                    android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
                    android.hardware.Camera.getCameraInfo(0, info);
                    // The context is cast to Activity here and in surfaceCreated, so this view
                    // needs an Activity context.
                    int rotation = ((Activity)this.context).getWindowManager().getDefaultDisplay().getRotation();
                    int degrees = 0;
                    switch(rotation) {
                        case 0:
                            break;
                        case 1:
                            degrees = 90;
                            break;
                        case 2:
                            degrees = 180;
                            break;
                        case 3:
                            degrees = 270;
                    }

                    int result;
                    if (info.facing == 1) {
                        // Back camera mounted at 90 with display rotation 1 (90 degrees): (90 - 90
                        // + 360) % 360 = 0. Front camera at 270 with rotation 0: (270 + 0) % 360 =
                        // 270, mirrored to (360 - 270) % 360 = 90.
                        result = (info.orientation + degrees) % 360;
                        result = (360 - result) % 360;
                    } else {
                        result = (info.orientation - degrees + 360) % 360;
                    }

                    // The same angle is used for the preview display and for the rotation written
                    // into captured JPEGs.
                    this.camera.setDisplayOrientation(result);
                    this.cameraParams.setRotation(result);
                } else {
                    this.camera.setDisplayOrientation(0);
                    this.cameraParams.setRotation(0);
                }

                this.cameraParams.getPictureFormat();
                this.cameraParams.setJpegQuality(100);
                this.cameraParams.getPictureFormat();
                this.camera.setParameters(this.cameraParams);
            } catch (IOException e) {
                this.camera.release();
                this.camera = null;
            }

        }
    }

    /**
     * Preview is stopped and the frame callback removed before release, so no frames are delivered
     * for a released camera.
     */
    private void releaseCamera() {
        if (this.camera != null) {
            this.camera.stopPreview();
            this.camera.setPreviewCallback(null);
            this.camera.release();
            this.camera = null;
        }
    }

    /**
     * Cancels a second capture by clearing previewRunning first; focusBusy then blocks frames and
     * taps until WarpTask or restartPreview clears it.
     */
    private void triggerCapture() {
        if (this.camera != null && this.previewRunning) {
            this.previewRunning = false;
            this.focusBusy = true;
            // autoFocus runs first in mode 0, on devices without continuous focus, or when
            // captureLocked is set; otherwise the picture is taken at once.
            if (this.mode == 0 || !this.continuousFocusSupported || this.captureLocked) {
                try {
                    this.camera.autoFocus(new Camera.AutoFocusCallback() {
                        @Override
                        public void onAutoFocus(boolean success, Camera camera) {
                            // The condition reduces to a failed focus, or mode 0 with no current
                            // detection; in either case the capture is abandoned and state reset
                            // without restarting the preview.
                            if (!success || PaceCameraView.this.mode == 0 && (PaceCameraView.this.mode != 0 || !PaceCameraView.this.detected)) {
                                PaceCameraView.this.camera.cancelAutoFocus();
                                PaceCameraView.this.restartPreview(false);
                            } else {
                                // Code 1 makes ResultHandler call onStart before the picture is
                                // taken.
                                Message msg = PaceCameraView.this.resultHandler.obtainMessage();
                                msg.what = 1;
                                PaceCameraView.this.resultHandler.sendMessage(msg);
                                if (VERSION.SDK_INT <= 15) {
                                    PaceCameraView.this.camera.stopPreview();
                                }

                                PaceCameraView.this.camera.takePicture(PaceCameraView.this.shutterCallback, PaceCameraView.this.rawPictureCallback, PaceCameraView.this.jpegPictureCallback);
                            }

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // If autoFocus throws, the same cleanup as a failed focus runs.
                    this.camera.cancelAutoFocus();
                    this.restartPreview(false);
                }
            } else {
                Message msg = this.resultHandler.obtainMessage();
                msg.what = 1;
                this.resultHandler.sendMessage(msg);
                if (VERSION.SDK_INT == 15) {
                    this.camera.stopPreview();
                }

                this.camera.takePicture(this.shutterCallback, this.rawPictureCallback, this.jpegPictureCallback);
            }

        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * The size measured here becomes viewWidth and viewHeight, which runDetection scales corners
     * to.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(this.getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(this.getSuggestedMinimumHeight(), heightMeasureSpec);
        this.setMeasuredDimension(width, height);
        this.viewWidth = width;
        this.viewHeight = height;
    }

    /**
     * The preview size is read from the camera on each frame; frames are ignored after an error or
     * while a capture is in progress.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!this.errorReported && !this.focusBusy) {
            Camera.Parameters cameraParams = camera.getParameters();
            this.runDetection(cameraParams.getPreviewSize().width, cameraParams.getPreviewSize().height, data);
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        String cameraExt = "surfaceChanged width: " + width + ",  height: " + height;
        if (width > height) {
            this.surfaceWidth = width;
            this.surfaceHeight = height;
            if (this.camera != null) {
                this.updatePreviewSize(width, height);
            }
        }

    }

    /**
     * Requests landscape (orientation constant 0) and opens the camera if it is closed; sizes and
     * preview wait for surfaceChanged.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        ((Activity)this.context).setRequestedOrientation(0);
        this.requestLayout();
        if (this.camera == null) {
            this.openCamera();
        }

    }

    /**
     * The camera is released whenever the surface goes away; surfaceCreated or openCameraDelayed
     * opens it again.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.releaseCamera();
    }

    /**
     * After 500 ms, reopens the camera if it is closed and, if the last recorded surface was
     * landscape, reapplies sizes and starts the preview without waiting for surfaceChanged.
     */
    public void openCameraDelayed() {
        Handler startCameraHandler = new Handler();
        startCameraHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PaceCameraView.this.camera == null) {
                    PaceCameraView.this.openCamera();
                    if (PaceCameraView.this.surfaceWidth > PaceCameraView.this.surfaceHeight) {
                        PaceCameraView.this.updatePreviewSize(PaceCameraView.this.viewWidth, PaceCameraView.this.surfaceHeight);
                    }
                }

            }
        }, 500L);
    }

    /**
     * After 500 ms, releases the camera if it is still open; both delayed calls post on the looper
     * of the calling thread.
     */
    public void releaseCameraDelayed() {
        Handler releaseCameraHandler = new Handler();
        releaseCameraHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PaceCameraView.this.camera != null) {
                    PaceCameraView.this.releaseCamera();
                }

            }
        }, 500L);
    }

    /**
     * Runs the JPEG warp through AsyncTask so the camera callback returns at once; only the first
     * array passed to execute is used.
     */
    public class WarpTask extends AsyncTask<byte[], Void, Void> {
        private WarpTask() {
        }

        /**
         * Warps the JPEG with PaceDetectPaper.WarpJpegMemory, choosing arguments by imageMode,
         * then reports the outcome to resultHandler.
         */
        private void warpJpeg(byte[] bytes) {
            long startTickTotal = SystemClock.elapsedRealtime();
            byte[] ret;
            if (PaceCameraView.this.imageMode == 0) {
                ret = PaceDetectPaper.WarpJpegMemory(bytes.length, 0, 0, bytes, 7, 1020, 632, 100);
            } else {
                ret = PaceDetectPaper.WarpJpegMemory(bytes.length, 0, 0, bytes, 7, 0, 0, 60);
            }

            // focusBusy is cleared once the warp returns, before any result is posted.
            PaceCameraView.this.focusBusy = false;
            long _millis = SystemClock.elapsedRealtime() - startTickTotal;
            String logMsgEnd = "----------------------  finish warp: " + String.valueOf(_millis) + " [ms]";
            Message msg = PaceCameraView.this.resultHandler.obtainMessage();
            // Code 2 or 3 reports whether the warp returned an array; 4 then carries the warped
            // bytes and 5 the original. A non-null but empty result sends 2 followed by 5.
            msg.what = ret != null ? 2 : 3;
            PaceCameraView.this.resultHandler.sendMessage(msg);
            if (ret != null && ret.length > 0) {
                msg = PaceCameraView.this.resultHandler.obtainMessage();
                msg.obj = ret;
                msg.what = 4;
                PaceCameraView.this.resultHandler.sendMessage(msg);
            } else {
                msg = PaceCameraView.this.resultHandler.obtainMessage();
                msg.obj = bytes;
                msg.what = 5;
                PaceCameraView.this.resultHandler.sendMessage(msg);
            }

        }

        protected Void warpAll(byte[]... data) {
            this.warpJpeg(data[0]);
            return null;
        }

        @Override
        protected Void doInBackground(byte[]... data) {
            return warpAll(data);
        }
    }

    /**
     * In mode 1 a tap captures; as in runDetection, continuous focus is first switched to auto
     * with a central area.
     */
    @Override
    public void onClick(View v) {
        if (this.camera != null && !this.errorReported && !this.focusBusy && this.mode == 1) {
            if (this.cameraParams.getSupportedFocusModes().contains("continuous-picture")) {
                this.cameraParams.setFocusMode("auto");
                if (VERSION.SDK_INT >= 14) {
                    ArrayList<Camera.Area> areas = new ArrayList<>();
                    Rect rect = new Rect(-50, -50, 50, 50);
                    areas.add(new Camera.Area(rect, 1000));
                    this.cameraParams.setFocusAreas(areas);
                    this.camera.setParameters(this.cameraParams);
                }
            } else {
                this.cameraParams.setFocusMode("auto");
            }

            this.triggerCapture();
        }

    }

    /**
     * Read by WarpTask when the warp runs, so a change applies to the next capture.
     */
    public void setImageMode(int mode) {
        this.imageMode = mode;
    }

    public int getImageMode() {
        return this.imageMode;
    }

    /**
     * Static call on PaceDetectPaper, so the setting is not tied to this view.
     */
    public void setDetectRatio(int ratio) {
        PaceDetectPaper.SetDetectRatio(ratio);
    }

    public void setDetectingListener(PaceDetectingListener.DetectingState detectingListener) {
        this.detectingListener = detectingListener;
    }

    public void setDetectedResultListener(PaceDetectionListener.DetectedResult detectedResultListener) {
        this.detectedResultListener = detectedResultListener;
    }

    public void setErrorListener(PaceDetectionListener.ErrorResult errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * The detection runnables call this overlay without a null check, so it has to be set before
     * setCallbackEnabled(true).
     */
    public void setPointsCallback(ViewfinderOverlay pointsCallback) {
        this.pointsCallback = pointsCallback;
    }

    /**
     * The value is stored for openCamera and, if a camera is open, applied now; torch keeps the
     * light on during preview.
     */
    public void setFlashOn(boolean flashOn) {
        this.flashOn = flashOn;
        if (this.camera != null && this.cameraParams != null) {
            this.cameraParams.setFlashMode(flashOn ? "torch" : "off");
            this.camera.setParameters(this.cameraParams);
        }

    }

    public void setCallbackEnabled(boolean callbackEnabled) {
        this.callbackEnabled = callbackEnabled;
    }

    /**
     * Resumes preview after a capture, restoring focus mode and previewRunning so the next capture
     * can start.
     */
    public void startPreview() {
        this.restartPreview(true);
    }

    /**
     * In mode 2 this triggers a capture. The focus area is 200x200, larger than the 100x100 used
     * elsewhere; without continuous focus, or when allowContinuesFocus is false, auto is set
     * without pushing parameters.
     */
    public void requestFocus(boolean allowContinuesFocus) {
        if (this.camera != null && !this.errorReported && !this.focusBusy && this.mode == 2) {
            if (allowContinuesFocus && this.cameraParams.getSupportedFocusModes().contains("continuous-picture")) {
                this.cameraParams.setFocusMode("auto");
                if (VERSION.SDK_INT >= 14) {
                    ArrayList<Camera.Area> areas = new ArrayList<>();
                    Rect rect = new Rect(-100, -100, 100, 100);
                    areas.add(new Camera.Area(rect, 1000));
                    this.cameraParams.setFocusAreas(areas);
                    this.camera.setParameters(this.cameraParams);
                }
            } else {
                this.cameraParams.setFocusMode("auto");
            }

            this.triggerCapture();
        }

    }

    /**
     * Checked when frames, taps and requestFocus arrive; see the mode field for what 0, 1 and 2
     * do.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setCaptureLocked(boolean captureLocked) {
        this.captureLocked = captureLocked;
    }

    /**
     * Compared with exact double equality against each size's width/height, and only consulted
     * when customAspect is set.
     */
    private double targetAspectRatio = 1.3333333333333333D;

    public void setTargetAspectRatio(double targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
    }
}
