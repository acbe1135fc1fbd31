/*
 * Reacts to capture events for a PaceCaptureActivity. onStart shows the activity's progress
 * indicator. onCompleted hides that indicator, then takes one of two paths. On a detection it
 * stores the captured bytes in the static PaceCaptureActivity.imageBytes, where RecognitionTask
 * reads them later, and finishes the activity with RESULT_OK and both int fields as extras.
 * Otherwise it shows a short toast and restarts the camera preview. dispatch reaches the same
 * three callbacks through an integer code.
 */
package app.integrity;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.fendedex.lib.PaceDetectionListener;
import com.quarenex.common.ocr.PaceCaptureActivity;

public class CaptureCallback implements PaceDetectionListener.DetectedResult {

    /**
     * Activity this callback drives: its progress indicator, its result and finish, and its
     * preview restart.
     */
    public final PaceCaptureActivity activity;
    /**
     * Copied unchanged into the result Intent as an int extra, only on the detected path.
     */
    public final int captureMode;
    public final int captureType;

    public CaptureCallback(PaceCaptureActivity activity, int captureMode,
                           int captureType) {
        this.activity = activity;
        this.captureMode = captureMode;
        this.captureType = captureType;
    }

    // Routes an encoded call code to the matching callback.
    public Object dispatch(int code, Object... args) {
        // The divisor comes from PseudoRandom.nextInt(), which returns the same value on every
        // call once seeded, so a given code always reaches the same case. A non-negative code
        // below the divisor matches the case equal to itself: 3510 calls onStart, 3327 calls
        // onFinish, and anything else does nothing.
        switch (code % (0xbba8b32 ^ PseudoRandom.nextInt())) {
            case 3247:
                // args[0] must be a non-null Boolean, since it is unboxed, and args[1] a byte
                // array or null; other types throw ClassCastException.
                onCompleted((Boolean) args[0], (byte[]) args[1]);
                break;
            case 3327:
                onFinish((Boolean) args[0]);
                break;
            case 3510:
                onStart();
                break;
            default:
                break;
        }
        // Always null, because every callback reached here returns void.
        return null;
    }

    @Override
    public void onCompleted(boolean detected, byte[] imageData) {
        // Runs first on both branches, so the indicator opened by onStart closes whether or not
        // anything was detected.
        PaceCaptureActivity.dismissProgress(activity);

        // Each loop below decodes an obfuscated string.
        StringBuilder builder = new StringBuilder();
        short key = (short) (AlphaSeed.nextInt() ^ 0x610e);
        short step = (short) (AlphaSeed.nextInt() ^ 0x461c);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Each source code point is shifted, within its CharMapper's numeric range, by (index
            // * step ^ key), using keys taken from the seed classes; length ends as the number of
            // code points read. The later loops follow the same pattern with other key formulas.
            codes[length] = mapper.encode((length * step ^ key) + mapper.decode(codePoint));
            length++;
        }
        StringBuilder message = builder.append(new String(codes, 0, length)).append(detected);
        short key1 = (short) (BetaSeed.nextInt() ^ 0x7564);
        int[] codes1 = new int["".length()];
        StringCursor cursor1 = new StringCursor("");
        int length1 = 0;
        while (cursor1.hasNext()) {
            int codePoint = cursor1.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            codes1[length1] = mapper.encode(key1 + key1 + length1 + mapper.decode(codePoint));
            length1++;
        }
        // append(imageData) adds the array's default toString (type and identity hash), not its
        // bytes; the built text is not kept.
        message.append(new String(codes1, 0, length1)).append(imageData).toString();
        short key2 = (short) (PseudoRandom.nextInt() ^ 0xfffff68a);
        short step2 = (short) (PseudoRandom.nextInt() ^ 0xffff9997);
        int[] codes2 = new int["".length()];
        StringCursor cursor2 = new StringCursor("");
        int length2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int value = mapper.decode(codePoint);
            short[] table = KeyTable.keys;
            codes2[length2] = mapper.encode(value - (table[length2 % table.length] ^ length2 * step2 + key2));
            length2++;
        }
        new String(codes2, 0, length2);

        if (detected) {
            // Must be set before finish(), because the result screen's RecognitionTask takes its
            // input from this static field rather than from the Intent.
            PaceCaptureActivity.imageBytes = imageData;
            Intent intent = new Intent();
            short key3 = (short) (PseudoRandom.nextInt() ^ 0xffff970b);
            int[] codes3 = new int["".length()];
            StringCursor cursor3 = new StringCursor("");
            int length3 = 0;
            while (cursor3.hasNext()) {
                int codePoint = cursor3.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codes3[length3] = mapper.encode(key3 + length3 + mapper.decode(codePoint));
                length3++;
            }
            intent.putExtra(
                    new String(codes3, 0, length3),
                    this.captureMode);
            short key4 = (short) (GammaSeed.nextInt() ^ 0xfffffbc1);
            short step4 = (short) (GammaSeed.nextInt() ^ 0xffffd082);
            int[] codes4 = new int["".length()];
            StringCursor cursor4 = new StringCursor("");
            int length4 = 0;
            while (cursor4.hasNext()) {
                int codePoint = cursor4.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codes4[length4] = mapper.encode(key4 + length4 + mapper.decode(codePoint) - step4);
                length4++;
            }
            intent.putExtra(
                    new String(codes4, 0, length4),
                    this.captureType);
            // setResult comes before finish() so the caller receives RESULT_OK together with the
            // mode and type extras.
            activity.setResult(PaceCaptureActivity.RESULT_OK, intent);
            activity.finish();
        } else {
            short key3 = (short) (DeltaSeed.nextInt() ^ 0x2af4);
            short step3 = (short) (DeltaSeed.nextInt() ^ 0x4b58);
            int[] codes3 = new int["".length()];
            StringCursor cursor3 = new StringCursor("");
            int length3 = 0;
            while (cursor3.hasNext()) {
                int codePoint = cursor3.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int value = mapper.decode(codePoint);
                short[] table = KeyTable.keys;
                codes3[length3] = mapper.encode((table[length3 % table.length] ^ key3 + key3 + length3 * step3) + value);
                length3++;
            }
            new String(codes3, 0, length3);
            // The toast uses the application context, not the activity.
            Context applicationContext = activity.getApplicationContext();
            short key4 = (short) (GammaSeed.nextInt() ^ 0xffff9b4f);
            int[] codes4 = new int["".length()];
            StringCursor cursor4 = new StringCursor("");
            int length4 = 0;
            while (cursor4.hasNext()) {
                int codePoint = cursor4.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codes4[length4] = mapper.encode(mapper.decode(codePoint) - (key4 + key4 + length4));
                length4++;
            }
            Toast.makeText(
                    applicationContext,
                    new String(codes4, 0, length4),
                    Toast.LENGTH_SHORT).show();
            // Restarting the preview lets capture continue inside the same activity after a miss.
            PaceCaptureActivity.getPreviewView(activity)
                    .restartCameraPreview();
        }
    }

    @Override
    public void onFinish(boolean success) {

    }

    @Override
    public void onStart() {
        // Paired with dismissProgress at the start of onCompleted.
        PaceCaptureActivity.showProgress(activity);
    }
}
