/*
 * Click listener that, when its handled branch is reached, returns a canceled result carrying one
 * string extra to the owning PaceResultActivity and closes it. onClick and dispatchEvent both
 * route into handleEvent, which chooses a branch from the event code modulo a value derived from
 * PseudoRandom; any code that does not land on the handled case does nothing and returns null.
 */
package app.integrity;

import android.content.Intent;
import android.view.View;

import com.quarenex.common.ocr.PaceResultActivity;

public class ResultCancelListener implements View.OnClickListener
{
    /**
     * Activity that receives the result and is finished from the click callback.
     */
    public final PaceResultActivity activity;
    
    public ResultCancelListener(final PaceResultActivity $this) {
        this.activity = $this;
    }
    
    private Object handleEvent(final int n, final Object... array) {
        // The divisor depends on PseudoRandom.nextInt(), so which case runs is decided at call
        // time, not by the event code alone.
        switch (n % (0xBBA8B32 ^ PseudoRandom.nextInt())) {
            default: {
                return null;
            }
            case 3237: {
                final View view = (View)array[0];
                final Intent intent = new Intent();
                final short n3 = (short)(PseudoRandom.nextInt() ^ 0xFFFFE244);
                final int[] array2 = new int["".length()];
                final CharCursor charCursor = new CharCursor("");
                // Each character is mapped through the CharCipher chosen for it: decode to a
                // number, shift by the key plus its position, encode back; the extra's name and
                // value are both built this way.
                int i = 0;
                while (charCursor.hasNext()) {
                    final int nextChar = charCursor.nextChar();
                    final CharCipher forCode = CharCipher.forCode(nextChar);
                    array2[i] = forCode.encode(n3 + i + forCode.decode(nextChar));
                    ++i;
                }
                final String s = new String(array2, 0, i);
                final short n7 = (short)(TokenGenerator.nextSeedA() ^ 0xFFFF9333);
                final short n8 = (short)(TokenGenerator.nextSeedA() ^ 0xFFFFFC56);
                final int[] array3 = new int["".length()];
                final CharCursor charCursor2 = new CharCursor("");
                int j = 0;
                while (charCursor2.hasNext()) {
                    final int nextChar2 = charCursor2.nextChar();
                    final CharCipher forCode2 = CharCipher.forCode(nextChar2);
                    array3[j] = forCode2.encode(n7 + j + forCode2.decode(nextChar2) - n8);
                    ++j;
                }
                intent.putExtra(s, new String(array3, 0, j));
                // Result code 0 is Activity.RESULT_CANCELED; setResult must come before finish for
                // the caller to receive it.
                this.activity.setResult(0, intent);
                this.activity.finish();
                return null;
            }
        }
    }
    
    public Object dispatchEvent(final int n, final Object... array) {
        return this.handleEvent(n, array);
    }
    
    @Override
    public void onClick(final View view) {
        this.handleEvent(316194, view);
    }
}
