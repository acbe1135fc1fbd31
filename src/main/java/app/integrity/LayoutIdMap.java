package app.integrity;

import com.quarenex.localpayplatform.R;

import java.util.HashMap;

public class LayoutIdMap {
    private LayoutIdMap() {}

    public static final HashMap<String, Integer> layoutIds = new HashMap<>(7);
    static {
        Integer layoutId1 = R.layout.activity_qr_code;
        {
            short base1 = (short) (RuntimeEntropy.cachedSeed() ^ 0x5F78);
            short base2 = (short) (RuntimeEntropy.cachedSeed() ^ 0x2B3C);
            int[] buf1 = new int[("").length()];
            CharCursor cur1 = new CharCursor("");
            int idx1 = 0;
            while (cur1.hasNext()) {
                int cp1 = cur1.nextChar();
                CharCipher cipher1 = CharCipher.forCode(cp1);
                int plain1 = cipher1.decode(cp1);
                int acc = base1;
                acc = acc + idx1;
                acc = acc + plain1;
                acc = acc + base2;
                buf1[idx1] = cipher1.encode(acc);
                idx1 = idx1 + 1;
            }
            layoutIds.put(new String(buf1, 0, idx1), layoutId1);
        }

        Integer layoutId2 = R.layout.activity_web;
        {
            short baseA = (short) (SeedGenerator.getCachedHash() ^ 0x21A7);
            int[] buf2 = new int[("").length()];
            CharCursor cur2 = new CharCursor("");
            int idx2 = 0;
            while (cur2.hasNext()) {
                int cp2 = cur2.nextChar();
                CharCipher cipher2 = CharCipher.forCode(cp2);
                int plain2 = cipher2.decode(cp2);
                int acc2 = plain2;
                acc2 = acc2 - baseA;
                acc2 = acc2 - idx2;
                buf2[idx2] = cipher2.encode(acc2);
                idx2 = idx2 + 1;
            }
            layoutIds.put(new String(buf2, 0, idx2), layoutId2);
        }

        Integer layoutId3 = R.layout.dialog_custom;
        {
            short triple = (short) (SeedGenerator.getCachedHash() ^ 0x204);
            int[] buf3 = new int[("").length()];
            CharCursor cur3 = new CharCursor("");
            int idx3 = 0;
            while (cur3.hasNext()) {
                int cp3 = cur3.nextChar();
                CharCipher cipher3 = CharCipher.forCode(cp3);
                int plain3 = cipher3.decode(cp3);
                int acc3 = 0;
                acc3 = acc3 + triple;
                acc3 = acc3 + triple;
                acc3 = acc3 + triple;
                acc3 = acc3 + idx3;
                acc3 = acc3 + plain3;
                buf3[idx3] = cipher3.encode(acc3);
                idx3 = idx3 + 1;
            }
            layoutIds.put(new String(buf3, 0, idx3), layoutId3);
        }

        Integer layoutId4 = R.layout.dialog_permission;
        {
            short baseP = (short) (SeedGenerator.getCachedHash() ^ 0x29C8);
            short baseQ = (short) (SeedGenerator.getCachedHash() ^ 0x6D12);
            int[] buf4 = new int[("").length()];
            CharCursor cur4 = new CharCursor("");
            int idx4 = 0;
            while (cur4.hasNext()) {
                int cp4 = cur4.nextChar();
                CharCipher cipher4 = CharCipher.forCode(cp4);
                int plain4 = cipher4.decode(cp4);
                int acc4 = plain4;
                acc4 = acc4 - baseP;
                acc4 = acc4 - idx4;
                acc4 = acc4 + baseQ;
                buf4[idx4] = cipher4.encode(acc4);
                idx4 = idx4 + 1;
            }
            layoutIds.put(new String(buf4, 0, idx4), layoutId4);
        }

        Integer layoutId5 = R.layout.dialog_progress;
        {
            short baseR = (short) (KeyManager.nextPool() ^ 0xFFFFA2A4);
            int[] buf5 = new int[("").length()];
            CharCursor cur5 = new CharCursor("");
            int idx5 = 0;
            while (cur5.hasNext()) {
                int cp5 = cur5.nextChar();
                CharCipher cipher5 = CharCipher.forCode(cp5);
                int plain5 = cipher5.decode(cp5);
                int k5 = baseR;
                k5 = k5 + k5;
                k5 = k5 + idx5;
                short mask5 = ShortLookup.table[idx5 % ShortLookup.table.length];
                k5 = k5 ^ mask5;
                k5 = k5 + plain5;
                buf5[idx5] = cipher5.encode(k5);
                idx5 = idx5 + 1;
            }
            layoutIds.put(new String(buf5, 0, idx5), layoutId5);
        }

        Integer layoutId6 = R.layout.dialog_push;
        {
            short baseS = (short) (MersenneTwister.getSeedInt() ^ 0xFFFFC6C7);
            int[] buf6 = new int[("").length()];
            CharCursor cur6 = new CharCursor("");
            int idx6 = 0;
            while (cur6.hasNext()) {
                int cp6 = cur6.nextChar();
                CharCipher cipher6 = CharCipher.forCode(cp6);
                int plain6 = cipher6.decode(cp6);
                int k6 = baseS;
                k6 = k6 ^ idx6;
                k6 = k6 + plain6;
                buf6[idx6] = cipher6.encode(k6);
                idx6 = idx6 + 1;
            }
            layoutIds.put(new String(buf6, 0, idx6), layoutId6);
        }

        Integer layoutId7 = R.layout.row_item_permission;
        {
            short baseT = (short) (KeyManager.nextPool() ^ 0xFFFFB8F1);
            int[] buf7 = new int[("").length()];
            CharCursor cur7 = new CharCursor("");
            int idx7 = 0;
            while (cur7.hasNext()) {
                int cp7 = cur7.nextChar();
                CharCipher cipher7 = CharCipher.forCode(cp7);
                int plain7 = cipher7.decode(cp7);
                int acc7 = 0;
                acc7 = acc7 + baseT;
                acc7 = acc7 + baseT;
                acc7 = acc7 + baseT;
                acc7 = acc7 + idx7;
                plain7 = plain7 - acc7;
                buf7[idx7] = cipher7.encode(plain7);
                idx7 = idx7 + 1;
            }
            layoutIds.put(new String(buf7, 0, idx7), layoutId7);
        }
    }
}
