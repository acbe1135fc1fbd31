/*
 * Camera capture screen: onCreate inflates the layout, reads a capture type and an option from the
 * launching Intent, sets a window title, binds the views and attaches listener objects to the
 * preview and the buttons. Type 2, also used when the extra is absent, shows the shutter button
 * and info text; other types hide them. Close and back both finish with RESULT_FAILED. Pause and
 * resume are forwarded to the preview. Static wrappers and the two code-switched dispatchers let
 * other classes reach the private dialog and close methods and the bound views.
 */
package com.quarenex.common.ocr;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fendedex.lib.PaceCameraPreview;
import com.fendedex.lib.PaceManualDetectionView;
import com.quarenex.localpayplatform.R;

import app.integrity.ActivityClickListener;
import app.integrity.ObfuscationSlots;
import app.integrity.OcrErrorListener;
import app.integrity.CaptureClickListener;
import app.integrity.SeedProvider;
import app.integrity.CharCipher;
import app.integrity.DetectingStateListener;
import app.integrity.CharCursor;
import app.integrity.CaptureCallback;
import app.integrity.PseudoRandom;
import app.integrity.TakePictureClickListener;
import app.integrity.SeedGenerator;
import app.integrity.ShortLookup;

/**
 * 카메라 촬영 Activity
 *
 */
public class PaceCaptureActivity extends AppCompatActivity {

    /**
     * Result codes for setResult; onCloseClicked reports RESULT_FAILED.
     */
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 0;


    /**
     * Current progress dialog or null; showProgressDialog and dismissProgressDialog keep it
     * pointing at the dialog on screen, if any.
     */
    public Dialog dialog;
    /**
     * The view fields are public and assigned in onCreate, so they stay null until onCreate has
     * run.
     */
    public PaceCameraPreview previewView;
    public TextView infoView;
    public TextView titleView;
    public ImageButton takePicture, imageButton;
    public Button button;
    public FrameLayout frameLayout;
    public PaceManualDetectionView manualDetectionView;

    private String message;

    static {
        // The blank finals hintText and windowTitle, declared further down, must be assigned
        // exactly once in this block; Java allows assigning fields that are declared later, so
        // removing either assignment stops compilation.
        labelText = "";
        // Each character is rebuilt from its code minus (labelSeed + index); for example, with a
        // seed of 5 at index 2, a code of 100 becomes 93.
        short labelSeed = (short) (ObfuscationSlots.getSeedHash() ^ 0x1eb9);
        // The array is sized to the source length, and labelLength counts the filled slots so the
        // String uses only those.
        int[] labelCodes = new int["".length()];
        CharCursor labelCursor = new CharCursor("");
        int labelLength = 0;
        while (labelCursor.hasNext()) {
            int ch = labelCursor.next();
            CharCipher cipher = CharCipher.forChar(ch);
            labelCodes[labelLength] = cipher.fromCode(cipher.toCode(ch) - (labelSeed + labelLength));
            labelLength++;
        }
        labelText = new String(labelCodes, 0, labelLength);

        // Unlike the label, this loop adds twice the seed plus the index to each code instead of
        // subtracting.
        short hintSeed = (short) (SeedGenerator.getCachedHash() ^ 0x4296);
        int[] hintCodes = new int["".length()];
        CharCursor hintCursor = new CharCursor("");
        int hintLength = 0;
        while (hintCursor.hasNext()) {
            int ch = hintCursor.next();
            CharCipher cipher = CharCipher.forChar(ch);
            hintCodes[hintLength] = cipher.fromCode(hintSeed + hintSeed + hintLength + cipher.toCode(ch));
            hintLength++;
        }
        hintText = new String(hintCodes, 0, hintLength);

        // The title seed and step come from PseudoRandom, so their values depend on that
        // generator's state when the class loads.
        short titleSeed = (short) (PseudoRandom.nextInt() ^ 0xffff95b7);
        short titleStep = (short) (PseudoRandom.nextInt() ^ 0xffffc070);
        int[] titleCodes = new int["".length()];
        CharCursor titleCursor = new CharCursor("");
        int titleLength = 0;
        while (titleCursor.hasNext()) {
            int ch = titleCursor.next();
            CharCipher cipher = CharCipher.forChar(ch);
            int code = cipher.toCode(ch);
            short[] keys = ShortLookup.KEYS;
            // Since + binds tighter than ^, each key is XORed with (index*step + seed); the key
            // cycles through ShortLookup.KEYS by index modulo its length, so KEYS must be
            // non-empty.
            titleCodes[titleLength] = cipher.fromCode(code - (keys[titleLength % keys.length] ^ titleLength * titleStep + titleSeed));
            titleLength++;
        }
        windowTitle = new String(titleCodes, 0, titleLength);
    }

    private boolean isCancel = false;


    /**
     * Static, so one array is shared by all instances and outlives the activity that filled it.
     */
    public static byte[] imageBytes;


    private static String labelText;
    public static final String hintText;
    public static final String windowTitle;

    /**
     * 코드 값에 해당하는 정적 동작을 수행한다.
     */
    public static Object invokeStatic(int code, Object... args) {
        View view = null;
        switch (code % (0xbba8b32 ^ PseudoRandom.nextInt())) {
            case 39:
                ((PaceCaptureActivity) args[0]).showProgressDialog();
                break;
            case 40:
                ((PaceCaptureActivity) args[0]).dismissProgressDialog();
                break;
            case 41:
                view = ((PaceCaptureActivity) args[0]).previewView;
                break;
            case 42:
                view = ((PaceCaptureActivity) args[0]).titleView;
                break;
            case 43:
                ((PaceCaptureActivity) args[0]).onCloseClicked();
                break;
            case 44:
                view = ((PaceCaptureActivity) args[0]).manualDetectionView;
                break;
            default:
                return null;
        }
        return view;
    }

    /**
     * 코드 값에 해당하는 인스턴스 동작을 수행한다.
     */
    public Object invoke(int code, Object... args) {
        // Every branch returns null, so the result carries no information; codes 45 and 71 both
        // close the screen, and 72 and 3249 pass args[0] on to the lifecycle methods.
        switch (code % (0xbba8b32 ^ PseudoRandom.nextInt())) {
            case 45:
                onCloseClicked();
                break;
            case 46:
                dismissProgressDialog();
                break;
            case 70:
                showProgressDialog();
                break;
            case 71:
                onCloseClicked();
                break;
            case 72:
                onCreate((Bundle) args[0]);
                break;
            case 73:
                onPause();
                break;
            case 74:
                onResume();
                break;
            case 3249:
                onConfigurationChanged((Configuration) args[0]);
                break;
            default:
                return null;
        }
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // setContentView must come before any findViewById call, or the lookups find nothing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pace_capture);

        Intent intentData = getIntent();
        // The extra key is rebuilt by adding (typeSeed + index) to each source code.
        short typeSeed = (short) (ObfuscationSlots.getSeedHash() ^ 0x715);
        int[] typeCodes = new int["".length()];
        CharCursor typeCursor = new CharCursor("");
        int typeLength = 0;
        while (typeCursor.hasNext()) {
            int ch = typeCursor.next();
            CharCipher cipher = CharCipher.forChar(ch);
            typeCodes[typeLength] = cipher.fromCode(typeSeed + typeLength + cipher.toCode(ch));
            typeLength++;
        }
        // A missing extra falls back to 2, which selects manual mode below.
        int type = intentData.getIntExtra(new String(typeCodes, 0, typeLength), 2);

        Intent intentData2 = getIntent();
        short optionSeed = (short) (SeedProvider.getIntValue() ^ 0xffffac81);
        short optionOffset = (short) (SeedProvider.getIntValue() ^ 0xffffe2d2);
        int[] optionCodes = new int["".length()];
        CharCursor optionCursor = new CharCursor("");
        int optionLength = 0;
        while (optionCursor.hasNext()) {
            int ch = optionCursor.next();
            CharCipher cipher = CharCipher.forChar(ch);
            // The offset is subtracted after the seed and index are added, so option key codes
            // shift by (optionSeed + index - optionOffset).
            optionCodes[optionLength] = cipher.fromCode(optionSeed + optionLength + cipher.toCode(ch) - optionOffset);
            optionLength++;
        }
        // A missing extra falls back to 0; the option and type are passed together into
        // CaptureCallback.
        int captureOption = intentData2.getIntExtra(new String(optionCodes, 0, optionLength), 0);

        short titleSeed = (short) (ObfuscationSlots.getSeedHash() ^ 0x4214);
        short titleStep = (short) (ObfuscationSlots.getSeedHash() ^ 0x76b6);
        int[] titleCodes = new int["".length()];
        CharCursor titleCursor = new CharCursor("");
        int titleLength = 0;
        while (titleCursor.hasNext()) {
            int ch = titleCursor.next();
            CharCipher cipher = CharCipher.forChar(ch);
            int code = cipher.toCode(ch);
            short[] keys = ShortLookup.KEYS;
            // Each code is shifted by the key XORed with (2*titleSeed + index*titleStep), the same
            // key cycling as in the static block.
            titleCodes[titleLength] = cipher.fromCode((keys[titleLength % keys.length] ^ titleSeed + titleSeed + titleLength * titleStep) + code);
            titleLength++;
        }
        // This title replaces any label from the manifest for this window.
        setTitle(new String(titleCodes, 0, titleLength));


        // 카메라 ui
        previewView = findViewById(R.id.id_preview_view_camerapreview);

        // 오류 텍스트
        titleView = findViewById(R.id.id_preview_textview_error);

        // 촬영 버튼
        takePicture = findViewById(R.id.id_preview_button_takepicture);

        // 윈도우 닫기 기능
        imageButton = findViewById(R.id.id_preview_button_close);

        // 미리보기 가이드 레이아웃.
        frameLayout = findViewById(R.id.id_preview_layout_framelayout);

        // 식별 자재 표시 레이아웃.
        manualDetectionView = findViewById(R.id.id_preview_view_manualdetectionview);

        // 수동 보정 버튼
        button = findViewById(R.id.id_preview_button_manualwarp);

        // 안내 텍스트
        infoView = findViewById(R.id.id_preview_textview_info);

        // 감지 결과 수신기(onDetectedResult)
        previewView.setOnDetectedResult(new CaptureCallback(this, captureOption, type));

        // 수동 촬영 모드일 때만 촬영 버튼과 안내 표시
        if (type == 2) {
            // Only manual mode (type 2) needs the shutter button and its instructions.
            takePicture.setVisibility(View.VISIBLE);
            infoView.setVisibility(View.VISIBLE);
        } else {
            takePicture.setVisibility(View.GONE);
            infoView.setVisibility(View.GONE);
        }

        // 감지 결과 수신기(onErrorResult)
        previewView.setOnErrorResult(new OcrErrorListener(this));

        // 촬영 버튼 클릭
        takePicture.setOnClickListener(new TakePictureClickListener(this));

        // 카메라 감지 상태 리스너 설정
        previewView.setOnDetectingState(new DetectingStateListener(this));

        // 카메라 프리뷰 닫기 버튼 클릭 시
        imageButton.setOnClickListener(new ActivityClickListener(this));

        // 카메라 감지 모드 설정 (자동 감지 / 수동 감지)
        previewView.setTakePictureMode(type);

        // 미리보기 감지 사용 여부
        previewView.enablePreviewDetecting(false);

        // 가이드 타이틀
        previewView.setGuideMessage("");

        // 가이드 닷 칼라
        previewView.setGuideAnchorColor(Color.WHITE);

        //가이드 닷 선명도
        previewView.setGuideAnchorColor(Color.argb(100, 255, 255, 255));

        // The manual correction button gets its own listener, attached after all preview settings.
        button.setOnClickListener(new CaptureClickListener(this));



    }

    /**
     * Reached from back, invoke codes 45 and 71, invokeStatic code 43 and closeCapture; the empty
     * Intent carries no data to the caller.
     */
    private void onCloseClicked() {
        // 실패 결과를 설정합니다.
        setResult(RESULT_FAILED, new Intent());

        // 화면 창을 닫습니다.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back is routed here so it produces the same result code and empty Intent as the close
        // button.
        onCloseClicked();
    }

    @Override
    protected void onPause() {
        // The null check skips forwarding when previewView was never bound.
        super.onPause();

        // PaceCameraPreview onPause 호출
        if (previewView != null) previewView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // PaceCameraPreview onResume 호출
        if (previewView != null) previewView.onResume();
    }

    /**
     * The reference is cleared in both branches, so the next showProgressDialog builds a new
     * dialog; a dialog that is not showing is dropped without dismiss.
     */
    private void dismissProgressDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
                return;
            }

            dialog = null;
        }
    }

    private void showProgressDialog() {
        // The early return stops a second spinner from stacking; an existing but hidden dialog is
        // replaced.
        if (dialog != null && dialog.isShowing()) return;
        dialog = new Dialog(this, R.style.CircleDialog);
        ProgressBar progressBar = new ProgressBar(this);
        dialog.addContentView(progressBar,
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // Not cancelable, so back does not close the spinner; only dismissProgressDialog does.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * These static wrappers match invokeStatic: 40 dismisses, 39 shows, 43 closes, and 42, 44 and
     * 41 return the title, manual-detection and preview views.
     */
    public static void dismissProgress(PaceCaptureActivity activity) {
        activity.dismissProgressDialog();
    }

    public static void showProgress(PaceCaptureActivity activity) {
        activity.showProgressDialog();
    }

    public static void closeCapture(PaceCaptureActivity activity) {
        activity.onCloseClicked();
    }

    public static TextView getTitleView(PaceCaptureActivity activity) {
        return activity.titleView;
    }

    public static PaceManualDetectionView getManualDetectionView(PaceCaptureActivity activity) {
        return activity.manualDetectionView;
    }

    public static PaceCameraPreview getPreviewView(PaceCaptureActivity activity) {
        return activity.previewView;
    }
}
