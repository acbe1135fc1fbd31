/*
 * Runs identity-card recognition off the main thread on the bytes that CaptureCallback left in
 * PaceCaptureActivity.imageBytes, reporting progress to the result activity's load handler.
 * doInBackground posts message 1, then initialises a PaceIdCardRecognition engine and reads eight
 * text fields. It posts 3 and returns null if init fails or the engine returns code 0. Any other
 * code posts 2, sets an id type for codes 1, 3 and 9, and copies the fields into RecognitionResult
 * and the activity before returning TRUE. handleResult then shows a dialog for null or calls
 * reset() for TRUE.
 */
package app.integrity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Message;

import com.fendedex.lib.PaceIdCardRecognition;
import com.quarenex.common.ocr.PaceCaptureActivity;
import com.quarenex.common.ocr.PaceResultActivity;

public class RecognitionTask extends
        AsyncTask<Void, Void, Boolean> {

    /**
     * Supplies the load handler, the context for the engine and dialog, and receives the parsed
     * text and reset().
     */
    public final PaceResultActivity resultActivity;

    private RecognitionTask(
            PaceResultActivity resultActivity) {
        this.resultActivity = resultActivity;
    }

    /**
     * The marker argument is ignored; it only selects this public constructor over the private
     * one.
     */
    public RecognitionTask(PaceResultActivity resultActivity, TaskAccessMarker marker) {
        this(resultActivity);
    }

    // Routes an encoded call code to the matching method.
    public Object dispatch(int code, Object... args) {
        Boolean result = null;
        // Uses the same PseudoRandom divisor as CaptureCallback.dispatch. Codes 1 and 5 run
        // doInBackground directly on the calling thread; codes 2 and 6 run handleResult and return
        // null; any other code returns null and calls nothing.
        switch (code % (0xbba8b32 ^ PseudoRandom.nextInt())) {
            case 1:
            case 5:
                // args[0] must be a Void array; the Boolean result, which may be null, is returned
                // to the caller.
                result = doInBackground((Void[]) args[0]);
                break;
            case 2:
            case 6:
                handleResult((Boolean) args[0]);
                break;
            default:
                return null;
        }
        return result;
    }

    @Override
    protected Boolean doInBackground(Void... params) {

        // Each loop below decodes an obfuscated string.
        StringBuilder beforeLog = new StringBuilder();
        short key = (short) (EpsilonSeed.nextInt() ^ 0x4d9c);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            codes[length] = mapper.encode(mapper.decode(codePoint) - (key + length));
            length++;
        }
        // Appends the image array's default toString, not its content, and discards the built
        // text.
        beforeLog.append(new String(codes, 0, length)).append(PaceCaptureActivity.imageBytes).toString();
        short key1 = (short) (DeltaSeed.nextInt() ^ 0x3dae);
        int[] codes1 = new int["".length()];
        StringCursor cursor1 = new StringCursor("");
        int length1 = 0;
        while (cursor1.hasNext()) {
            int codePoint = cursor1.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            codes1[length1] = mapper.encode(key1 + key1 + key1 + length1 + mapper.decode(codePoint));
            length1++;
        }
        new String(codes1, 0, length1);

        // The message is obtained from the same handler it is sent to; what = 1 is posted before
        // the engine is created.
        Message loadMessage = PaceResultActivity.getLoadTask(this.resultActivity)
                .obtainMessage();
        loadMessage.what = 1;
        PaceResultActivity.getLoadTask(this.resultActivity)
                .sendMessage(loadMessage);

        PaceIdCardRecognition recognition = new PaceIdCardRecognition(
                this.resultActivity);

        StringBuilder afterLog = new StringBuilder();
        short key2 = (short) (ZetaSeed.nextInt() ^ 0xffff8f3f);
        short step2 = (short) (ZetaSeed.nextInt() ^ 0xffffff44);
        int[] codes2 = new int["".length()];
        StringCursor cursor2 = new StringCursor("");
        int length2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            codes2[length2] = mapper.encode(mapper.decode(codePoint) - (key2 + length2) + step2);
            length2++;
        }
        afterLog.append(new String(codes2, 0, length2)).append(PaceCaptureActivity.imageBytes).toString();
        // Receives the stored image bytes, two false flags and the values 1020 and 632. A false
        // return ends the task with null, which handleResult turns into a dialog.
        boolean result = recognition.init(
                PaceCaptureActivity.imageBytes, false, false,
                1020, 632);

        if (!result) {
            Message errorMessage = PaceResultActivity.getLoadTask(this.resultActivity)
                    .obtainMessage();
            errorMessage.what = 3;
            PaceResultActivity.getLoadTask(this.resultActivity)
                    .sendMessage(errorMessage);

            return null;
        }

        // Cleared only after a successful init, so after an init failure the bytes stay in the
        // static field.
        PaceCaptureActivity.imageBytes = null;

        recognition.setEncrypt(583);
        StringBuilder fieldName = new StringBuilder();
        StringBuilder fieldSno = new StringBuilder();
        StringBuilder fieldUser = new StringBuilder();
        StringBuilder fieldSex = new StringBuilder();
        StringBuilder fieldBirth = new StringBuilder();
        StringBuilder fieldAgency = new StringBuilder();
        StringBuilder fieldStart = new StringBuilder();
        StringBuilder fieldEnd = new StringBuilder();

        // Fills the eight builders in order: name, sno, user, sex, birth, agency, start, end. The
        // return code alone decides which branch follows.
        final int errorCode = recognition.recognition(null,
                fieldName, null, fieldSno, null, fieldUser, null,
                fieldSex, null, fieldBirth, null, fieldAgency, null,
                fieldStart, null, fieldEnd);

        StringBuilder resultLog = new StringBuilder().append(fieldName.toString());
        short key3 = (short) (GammaSeed.nextInt() ^ 0xffffd885);
        int[] codes3 = new int["".length()];
        StringCursor cursor3 = new StringCursor("");
        int length3 = 0;
        while (cursor3.hasNext()) {
            int codePoint = cursor3.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int value = mapper.decode(codePoint);
            short[] table = KeyTable.keys;
            codes3[length3] = mapper.encode((table[length3 % table.length] ^ key3 + key3 + length3) + value);
            length3++;
        }
        // One separator string is built once and placed between all eight fields; the joined text
        // is not kept.
        String separator = new String(codes3, 0, length3);
        resultLog.append(separator).append(fieldSno.toString()).append(separator)
                .append(fieldUser.toString()).append(separator)
                .append(fieldSex.toString()).append(separator)
                .append(fieldBirth.toString()).append(separator)
                .append(fieldAgency.toString()).append(separator)
                .append(fieldStart.toString()).append(separator)
                .append(fieldEnd.toString()).toString();

        // Code 0 is handled as failure. The engine is released here too, because this path returns
        // before the later release.
        if (errorCode == 0) {
            recognition.release();

            Message errorMessage = PaceResultActivity.getLoadTask(resultActivity)
                    .obtainMessage();
            errorMessage.what = 3;
            PaceResultActivity.getLoadTask(resultActivity)
                    .sendMessage(errorMessage);

            return null;
        }

        // Requested before release(), while the engine is still in use; the arguments are 0, 10,
        // Color.BLACK and 75.
        byte[] cardmage = recognition.getIdCardImageData(0,
                10, Color.BLACK, 75);

        recognition.release();

        if (cardmage != null) {
            RecognitionResult.imageSize = cardmage.length;
        }

        // Every code reaching this point is non-zero, because code 0 has already returned.
        if (errorCode != 0) {

            Message errorMessage = PaceResultActivity.getLoadTask(resultActivity)
                    .obtainMessage();
            // what = 2 reports success to the handler; the three values used are 1 before init, 2
            // on success and 3 on failure.
            errorMessage.what = 2;
            PaceResultActivity.getLoadTask(resultActivity)
                    .sendMessage(errorMessage);

            // Codes 1, 3 and 9 each set their own id type string; any other non-zero code leaves
            // the activity's id type unchanged.
            if (errorCode == 1) {
                short key4 = (short) (GammaSeed.nextInt() ^ 0xffff824f);
                int[] codes4 = new int["".length()];
                StringCursor cursor4 = new StringCursor("");
                int length4 = 0;
                while (cursor4.hasNext()) {
                    int codePoint = cursor4.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    codes4[length4] = mapper.encode((key4 ^ length4) + mapper.decode(codePoint));
                    length4++;
                }
                PaceResultActivity.setIdType(resultActivity,
                        new String(codes4, 0, length4));
            } else if (errorCode == 3) {
                short key4 = (short) (GammaSeed.nextInt() ^ 0xffffaec2);
                int[] codes4 = new int["".length()];
                StringCursor cursor4 = new StringCursor("");
                int length4 = 0;
                while (cursor4.hasNext()) {
                    int codePoint = cursor4.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    codes4[length4] = mapper.encode(mapper.decode(codePoint) - (key4 + key4 + key4 + length4));
                    length4++;
                }
                PaceResultActivity.setIdType(resultActivity,
                        new String(codes4, 0, length4));
            } else if (errorCode == 9) {
                short key4 = (short) (EtaSeed.nextInt() ^ 0xffffb31a);
                short step4 = (short) (EtaSeed.nextInt() ^ 0xfffff3d8);
                int[] codes4 = new int["".length()];
                StringCursor cursor4 = new StringCursor("");
                int length4 = 0;
                while (cursor4.hasNext()) {
                    int codePoint = cursor4.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    codes4[length4] = mapper.encode(mapper.decode(codePoint) - (key4 + length4) - step4);
                    length4++;
                }
                PaceResultActivity.setIdType(resultActivity,
                        new String(codes4, 0, length4));
            }

            // toString() on an empty builder gives an empty string, not null, so the replaceAll
            // calls below are never made on null.
            RecognitionResult.nameText = fieldName
                    .toString();
            RecognitionResult.snoText = fieldSno
                    .toString();
            RecognitionResult.userText = fieldUser
                    .toString();
            RecognitionResult.sexText = fieldSex
                    .toString();
            RecognitionResult.birthText = fieldBirth
                    .toString();
            RecognitionResult.agencyText = fieldAgency
                    .toString();
            RecognitionResult.startText = fieldStart
                    .toString();
            RecognitionResult.endText = fieldEnd
                    .toString();
            // May be null when getIdCardImageData returned nothing; imageSize is updated only when
            // it is not.
            RecognitionResult.idCardImage = cardmage;

            String userText = RecognitionResult.userText;
            short key5 = (short) (AlphaSeed.nextInt() ^ 0x2c3d);
            short step5 = (short) (AlphaSeed.nextInt() ^ 0x5ca2);
            int[] codes5 = new int["".length()];
            StringCursor cursor5 = new StringCursor("");
            int length5 = 0;
            while (cursor5.hasNext()) {
                int codePoint = cursor5.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codes5[length5] = mapper.encode((length5 * step5 ^ key5) + mapper.decode(codePoint));
                length5++;
            }
            // replaceAll treats the built string as a regular expression and removes every match
            // from the user text.
            resultActivity.pendingName = userText
                    .replaceAll(
                            new String(codes5, 0, length5),
                            "");

            String snoText = RecognitionResult.snoText;
            short key6 = (short) (EpsilonSeed.nextInt() ^ 0x14f9);
            int[] codes6 = new int["".length()];
            StringCursor cursor6 = new StringCursor("");
            int length6 = 0;
            while (cursor6.hasNext()) {
                int codePoint = cursor6.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codes6[length6] = mapper.encode(key6 + key6 + length6 + mapper.decode(codePoint));
                length6++;
            }
            // The same pattern is removed from both the sno text and the agency text.
            String pattern = new String(codes6, 0, length6);
            resultActivity.filePath = snoText
                    .replaceAll(
                            pattern,
                            "");

            resultActivity.pendingText = RecognitionResult.agencyText
                    .replaceAll(
                            pattern,
                            "");

            // TRUE makes handleResult call resultActivity.reset().
            return Boolean.TRUE;
        } else {
            Message errorMessage = PaceResultActivity.getLoadTask(resultActivity)
                    .obtainMessage();
            errorMessage.what = 3;
            PaceResultActivity.getLoadTask(resultActivity)
                    .sendMessage(errorMessage);

            return Boolean.FALSE;
        }
    }

    @Override

    protected void onPostExecute(Boolean result) {
        // AsyncTask calls onPostExecute on the main thread, so the dialog and reset() run there.
        handleResult(result);
    }

    protected void handleResult(
            final Boolean result) {
        // null comes from every failure return in doInBackground. The dialog's only button gets a
        // DismissFinishListener built with this task.
        if (result == null) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(
                    resultActivity);
            DismissFinishListener listener = new DismissFinishListener(this);
            short key = (short) (EtaSeed.nextInt() ^ 0xfffffe05);
            short step = (short) (EtaSeed.nextInt() ^ 0xffffd8f8);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int value = mapper.decode(codePoint);
                short[] table = KeyTable.keys;
                codes[length] = mapper.encode(value - (table[length % table.length] ^ length * step + key));
                length++;
            }
            dialog.setPositiveButton(new String(codes, 0, length),
                    listener);
            dialog.show();
        } else {
            // Unboxing is safe because null was handled above; FALSE does nothing.
            if (result) {
                resultActivity.reset();
            }
        }
    }
}
