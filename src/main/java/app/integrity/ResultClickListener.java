package app.integrity;

import android.content.Intent;
import android.view.View;

import com.quarenex.common.ocr.PaceResultActivity;

public class ResultClickListener implements View.OnClickListener {

    private Object dispatch(int i, Object...a) {
        switch (i % (0xbba8b32 ^ PseudoRandom.nextInt())) {
            case 3237: {
                View v = (View)a[0];
                
                Intent intent1 = new Intent();
                
                String idCardImageStr;
                if (PaceResultActivity.getResultType(activity) == 0) {
                    idCardImageStr = String.valueOf(FieldValueHelper.describe(RecognitionResult.idCardImage));
                } else {
                    idCardImageStr = String.valueOf(FieldValueHelper.describe(activity.imageBytes));
                }

                // first extra: decoded key and decoded value
                short k1Shift = (short) (MersenneTwister.getSeedInt() ^ 0xffffa9e3);
                short k1Step = (short) (MersenneTwister.getSeedInt() ^ 0xfffff4ce);
                int[] k1Chars = new int["".length()];
                CharCursor k1Cursor = new CharCursor("");
                int k1Length = 0;
                while (k1Cursor.hasNext()) {
                    int next = k1Cursor.nextChar();
                    CharMapper mapper = CharMapper.of(next);
                    int code = mapper.toCode(next);
                    short[] keys = ShiftKeys.VALUES;
                    k1Chars[k1Length] = mapper.fromCode(
                            (keys[k1Length % keys.length] ^ (k1Shift + k1Shift + k1Length * k1Step)) + code);
                    k1Length++;
                }
                String k1 = new String(k1Chars, 0, k1Length);

                short v1Shift = (short) (RuntimeEntropy.cachedSeed() ^ 0x254c);
                int[] v1Chars = new int["".length()];
                CharCursor v1Cursor = new CharCursor("");
                int v1Length = 0;
                while (v1Cursor.hasNext()) {
                    int next = v1Cursor.nextChar();
                    CharMapper mapper = CharMapper.of(next);
                    v1Chars[v1Length] = mapper.fromCode(mapper.toCode(next) - (v1Shift + v1Shift + v1Length));
                    v1Length++;
                }

                intent1.putExtra(
                    k1,
                    new String(v1Chars, 0, v1Length)
                );

                String imageValue = "" + idCardImageStr;
                short k2Shift = (short) (MersenneTwister.getSeedInt() ^ 0xffffd543);
                short k2Step = (short) (MersenneTwister.getSeedInt() ^ 0xfffffb41);
                int[] k2Chars = new int["".length()];
                CharCursor k2Cursor = new CharCursor("");
                int k2Length = 0;
                while (k2Cursor.hasNext()) {
                    int next = k2Cursor.nextChar();
                    CharMapper mapper = CharMapper.of(next);
                    k2Chars[k2Length] = mapper.fromCode(mapper.toCode(next) - ((k2Length * k2Step) ^ k2Shift));
                    k2Length++;
                }

                intent1.putExtra(
                    new String(k2Chars, 0, k2Length),
                    imageValue
                );

                String idType = PaceResultActivity.getIdType(activity);
                short k3Shift = (short) (XorShiftRandom.getHashSeed() ^ 0x381b);
                int[] k3Chars = new int["".length()];
                CharCursor k3Cursor = new CharCursor("");
                int k3Length = 0;
                while (k3Cursor.hasNext()) {
                    int next = k3Cursor.nextChar();
                    CharMapper mapper = CharMapper.of(next);
                    int code = mapper.toCode(next);
                    short[] keys = ShiftKeys.VALUES;
                    k3Chars[k3Length] = mapper.fromCode(code - (keys[k3Length % keys.length] ^ (k3Shift + k3Length)));
                    k3Length++;
                }

                intent1.putExtra(
                    new String(k3Chars, 0, k3Length),
                    idType
                );

                String resultType = "" + PaceResultActivity.getResultType(activity);
                short k4Shift = (short) (PseudoRandom.nextInt() ^ 0xffff8e03);
                int[] k4Chars = new int["".length()];
                CharCursor k4Cursor = new CharCursor("");
                int k4Length = 0;
                while (k4Cursor.hasNext()) {
                    int next = k4Cursor.nextChar();
                    CharMapper mapper = CharMapper.of(next);
                    k4Chars[k4Length] = mapper.fromCode(mapper.toCode(next) - (k4Shift ^ k4Length));
                    k4Length++;
                }

                intent1.putExtra(
                    new String(k4Chars, 0, k4Length),
                    resultType
                );

                activity.setResult(-1, intent1);
                activity.finish();
                return null;
            }
            default: return null;
        }
    }

    public Object dispatchCall(int i, Object...a) {
        return dispatch(i, a);
    }
    
    public final PaceResultActivity activity;
    
    // Constructor
    public ResultClickListener(final PaceResultActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        dispatch(129354, v);
    }
}
