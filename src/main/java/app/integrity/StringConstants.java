/*
 * Builds a table of three strings and exposes it as a public SparseArray keyed 0, 1 and 2. Each
 * entry comes from walking a source string with CharCursor and mapping every character through the
 * CharCipher chosen for it: decode to a number, subtract a position-dependent key, encode back.
 * The three keys come from PrimarySeed, PseudoRandom and SecondarySeed in turn, so the resulting
 * text depends on those seeds.
 */
package app.integrity;

import android.util.SparseArray;

public class StringConstants
{
    public static final SparseArray<String> decodedStrings = new SparseArray<String>(3);
    
    /**
     * Private constructor, so the class is used only through its static table.
     */
    private StringConstants() {
    }
    
    // Each entry is decoded from its obfuscated literal when the class is loaded
    static {
        final short key0 = (short)(PrimarySeed.cachedSeed() ^ 0x5c16);
        final short step0 = (short)(PrimarySeed.cachedSeed() ^ 0x2829);
        final int[] chars0 = new int["".length()];
        final CharCursor cursor0 = new CharCursor("");
        int i = 0;
        while (cursor0.hasNext()) {
            final int nextChar = cursor0.nextChar();
            final CharCipher forCode = CharCipher.forCode(nextChar);
            // Precedence groups the key as (i * step0) ^ key0, so it changes with every position.
            chars0[i] = forCode.encode(forCode.decode(nextChar) - (i * step0 ^ key0));
            i++;
        }
        decodedStrings.put(0, new String(chars0, 0, i));
        
        final short key1 = (short)(PseudoRandom.nextInt() ^ 0xffff91a2);
        final int[] chars1 = new int["".length()];
        final CharCursor cursor1 = new CharCursor("");
        int j = 0;
        while (cursor1.hasNext()) {
            final int nextChar = cursor1.nextChar();
            final CharCipher forCode = CharCipher.forCode(nextChar);
            final int decoded = forCode.decode(nextChar);
            final short[] table = KeyTable.keys;
            // Addition binds tighter than ^, so key1 + j is formed before the XOR; the table key
            // cycles by position, so with four keys it repeats every four characters.
            chars1[j] = forCode.encode(decoded - (table[j % table.length] ^ key1 + j));
            j++;
        }
        decodedStrings.put(1, new String(chars1, 0, j));
        
        final short key2 = (short)(SecondarySeed.cachedSeed() ^ 0xffffc783);
        final int[] chars2 = new int["".length()];
        final CharCursor cursor2 = new CharCursor("");
        int k = 0;
        while (cursor2.hasNext()) {
            final int nextChar = cursor2.nextChar();
            final CharCipher forCode = CharCipher.forCode(nextChar);
            // The third entry's key is key2 XOR the position alone, so position 0 uses key2
            // unchanged.
            chars2[k] = forCode.encode(forCode.decode(nextChar) - (key2 ^ k));
            k++;
        }
        decodedStrings.put(2, new String(chars2, 0, k));
    }
}
