/*
 * Handles a click on a capture screen by routing a fixed code through a dispatcher whose switch
 * selector comes from a runtime seed. When the matching case runs, it builds a folder path under
 * the activity's cache directory, creates the folder if it is absent, and asks the manual
 * detection view for warped image bytes. If non-empty bytes come back, they go into a static field
 * on the activity class, the activity reports result -1 and it finishes. Any other selector
 * returns null and does nothing.
 */
package app.integrity;

import android.content.Intent;
import android.view.View;

import com.quarenex.common.ocr.PaceCaptureActivity;

import java.io.File;

public class CaptureClickListener implements View.OnClickListener {
    /**
     * Gives the handler the activity's cache directory, its detection view, and setResult and
     * finish.
     */
    public final PaceCaptureActivity activity;

    public CaptureClickListener(final PaceCaptureActivity activity) {
        this.activity = activity;
    }

    private Object saveWarpedImage(int errorCode, Object... vArgs) {
        // The divisor is the constant XOR DispatchSeed.getInt(), so which case a code reaches
        // depends on the seed. A zero divisor throws ArithmeticException.
        switch (errorCode % (0xbba8b32 ^ DispatchSeed.getInt())) {
            case 3237: {
                byte[] warpBytes;
                // The first argument must be present and be a View. An empty vArgs throws
                // ArrayIndexOutOfBoundsException.
                View btnSave = (View) vArgs[0];
                // With no detection view the case saves nothing and leaves the activity open.
                if (PaceCaptureActivity.getManualDetectionView(activity) != null) {
                    String basePath = activity.getCacheDir().getAbsolutePath();
                    StringBuilder pathBuilder = new StringBuilder().append(basePath).append(File.separator);
                    short base = (short) (ObfuscationSlots.getSeedHash() ^ 0x7d4e);
                    short step = (short) (ObfuscationSlots.getSeedHash() ^ 0x976);
                    // Output codes are sized to the source text, one code per input character.
                    int[] codes = new int["".length()];
                    CharIterator chars = new CharIterator("");
                    int length = 0;

                    while (chars.hasNext()) {
                        int code = chars.nextChar();
                        CharCodec codec = CharCodec.forCode(code);
                        int decoded = codec.decode(code);
                        short[] table = ShortLookup.table;
                        // The modulo wraps the table index, so text longer than the table reuses
                        // its entries from the start.
                        short tableValue = table[length % table.length];
                        // Character n is reduced by table[n % len] XOR (n*step + base). For
                        // example, with step s and base b, character 2 uses offset 2s + b.
                        int offset = length * step + base;
                        codes[length] = codec.encode(decoded - (tableValue ^ offset));
                        ++length;
                    }

                    String path = pathBuilder.append(new String(codes, 0, length)).toString();
                    File testimgFolder = new File(path);
                    // The mkdirs result is ignored, so a failed create does not stop the warp
                    // below.
                    if (!testimgFolder.exists()) {
                        testimgFolder.mkdirs();
                    }

                    // Both a null result and a zero-length array leave the activity running
                    // without a result.
                    if ((warpBytes = PaceCaptureActivity.getManualDetectionView(activity).doWarpTransform()) != null && warpBytes.length > 0) {
                        // The bytes travel through this static field, since the result Intent
                        // carries no extras.
                        PaceCaptureActivity.imageBytes = warpBytes;
                        Intent data = new Intent();
                        // -1 is Activity.RESULT_OK.
                        activity.setResult(-1, data);
                        activity.finish();
                    }
                }
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public void onClick(View v) {
        // Whether 316194 lands on case 3237 depends on the seed-derived divisor.
        this.dispatch(316194, v);
    }

    public Object dispatch(int errorCode, Object... vArgs) {
        return this.saveWarpedImage(errorCode, vArgs);
    }
}
