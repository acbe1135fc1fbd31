/*
 * Decodes the captured ID-card photo from PaceCaptureActivity.imageBytes off the UI thread,
 * re-encodes it, encrypts it into activity.imageBytes, and then shows the decoded bitmap in the
 * result image view. doInBackground reports to the result activity's load handler: what 1 when it
 * starts, then 2 or 3. onPostExecute runs afterwards on the UI thread. The static capture bytes
 * must be set before the task runs.
 */
package app.integrity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Message;

import com.fendedex.encrypt.XPaceIdCardEncrypt;
import com.quarenex.common.ocr.PaceCaptureActivity;
import com.quarenex.common.ocr.PaceResultActivity;

import java.io.ByteArrayOutputStream;

public class IdCardImageTask extends AsyncTask<Void, Void, Bitmap> {
    public final PaceResultActivity activity;

    private IdCardImageTask(final PaceResultActivity activity) {
        this.activity = activity;
    }

    public IdCardImageTask(PaceResultActivity activity, TaskAccessMarker marker) {
        this(activity);
    }

    /**
     * Codes mapping to 1 or 5 run doInBackground with args[0] as a Void array. Codes mapping to 2
     * or 6 pass args[0] as a Bitmap to onPostExecute. Any other code returns null.
     */
    public Object dispatch(int code, Object... args) {
        switch (code % (0xbba8b32 ^ PseudoRandom.nextInt())) {
            case 1:
                return doInBackground((Void[]) args[0]);
            case 2:
                onPostExecute((Bitmap) args[0]);
                return null;
            case 5:
                return doInBackground((Void[]) args[0]);
            case 6:
                onPostExecute((Bitmap) args[0]);
                return null;
            default:
                return null;
        }
    }

    @Override
    protected Bitmap doInBackground(Void... arg0) {

        Message message = PaceResultActivity.getLoadTask(activity).obtainMessage();
        message.what = 1;
        PaceResultActivity.getLoadTask(activity).sendMessage(message);

        Bitmap b = null;

        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // A sample size of 4 decodes a quarter of each dimension, so a 4000x3000 capture
            // becomes 1000x750.
            opts.inSampleSize = 4;
            opts.inDither = true;
            opts.inPurgeable = true;
            opts.inInputShareable = true;
            b = BitmapFactory.decodeByteArray(PaceCaptureActivity.imageBytes, 0, PaceCaptureActivity.imageBytes.length, opts);

            ByteArrayOutputStream bs = new ByteArrayOutputStream();
            b.compress(Bitmap.CompressFormat.JPEG, 80, bs);

            byte[] unencryptedImageBytes = bs.toByteArray();

            //fendedex apis 를 이용하여 이미지 암호화
            activity.imageBytes = XPaceIdCardEncrypt.EncryptIdCardImage(unencryptedImageBytes);
            // Cleared only after encryption returns; if decoding or encryption throws, the catch
            // below skips this line and the capture stays.
            PaceCaptureActivity.imageBytes = null;

        } catch (Exception exception) {
        }

        // Exceptions above are swallowed, so this null check is the only way the handler learns of
        // a failure: 3 when no bytes are stored, 2 otherwise.
        if (activity.imageBytes == null) {

            message = PaceResultActivity.getLoadTask(activity).obtainMessage();
            message.what = 3;
            PaceResultActivity.getLoadTask(activity).sendMessage(message);
        } else {

            message = PaceResultActivity.getLoadTask(activity).obtainMessage();
            message.what = 2;
            PaceResultActivity.getLoadTask(activity).sendMessage(message);
        }

        return b;
    }

    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);

        PaceResultActivity.getResultImage(activity).setImageBitmap(bitmap);
    }
}
