package app.integrity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

public class HexCodec {
    private static final byte[] hexDigits;

    static {
        int bootSeed = RandomProvider.next();
        short base = (short) (bootSeed ^ 0x6211);
        int[] cps = new int[("").length()];
        CharCursor cur = new CharCursor("");
        int idx = 0;
        while (cur.hasNext()) {
            int cp = cur.nextChar();
            CharCipher cipher = CharCipher.forCode(cp);
            int plain = cipher.decode(cp);
            int k = base;
            k = k + k;
            k = k + idx;
            k = k + plain;
            cps[idx] = cipher.encode(k);
            idx = idx + 1;
        }
        hexDigits = new String(cps, 0, idx).getBytes(StandardCharsets.UTF_8);
    }

    // Upper bounds of the digit and lower-case ranges come from runtime keys.
    private static int hexValue(char c) {
        int ch = c;
        if (0x30 <= ch &&
                ch <= (RangeKey.value() ^ 0xE7E8C673)) return ch - 48;
        if (0x41 <= ch &&
                ch <= 0x46) return ch - 65 + 10;
        if (0x61 <= ch &&
                ch <= (RandomProvider.next() ^ 0x96E56C8C)) return ch - 97 + 10;
        int fallbackKey = KeyManager.nextPool();
        return fallbackKey ^ 0xF44566F2;
    }

    public static byte[] encodeHex(byte[] data) {
        byte[] out = new byte[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            int v = data[i] & 0xFF;
            out[i * 2] = hexDigits[v >>> 4];
            out[i * 2 + 1] = hexDigits[v & 0x0F];
        }
        return out;
    }

    public static byte[] decodeHex(String hex) throws Throwable {
        int len = hex.length();
        byte[] out = new byte[len / 2];
        for (int i = 0; i < len; i = i + 2) {
            char highChar = hex.charAt(i);
            int high;
            {
                short shift = (short) (XorShiftRandom.getHashSeed() ^ 0x2A81);
                short offset = (short) (XorShiftRandom.getHashSeed() ^ 0x799E);
                int[] cps = new int[("").length()];
                CharCursor cur = new CharCursor("");
                int idx = 0;
                while (cur.hasNext()) {
                    int cp = cur.nextChar();
                    CharCipher cipher = CharCipher.forCode(cp);
                    int plain = cipher.decode(cp);
                    cps[idx] = cipher.encode(shift + idx + plain - offset);
                    idx = idx + 1;
                }
                Class<?> cls = Class.forName(new String(cps, 0, idx));
                short nameBase = (short) (KeyManager.nextPool() ^ 0xFFFFF52F);
                short nameStep = (short) (KeyManager.nextPool() ^ 0xFFFFBAB6);
                int[] nameCps = new int[("").length()];
                CharCursor nameCur = new CharCursor("");
                int nameIdx = 0;
                while (nameCur.hasNext()) {
                    int cp = nameCur.nextChar();
                    CharCipher cipher = CharCipher.forCode(cp);
                    int plain = cipher.decode(cp);
                    short mask = ShortLookup.table[nameIdx % ShortLookup.table.length];
                    int k = nameBase + nameBase + nameIdx * nameStep;
                    k = k ^ mask;
                    nameCps[nameIdx] = cipher.encode(k + plain);
                    nameIdx = nameIdx + 1;
                }
                Method m = cls.getDeclaredMethod(new String(nameCps, 0, nameIdx), new Class[]{char.class});
                Object[] methodArgs = new Object[]{Character.valueOf(highChar)};
                try {
                    m.setAccessible(true);
                    high = (Integer) m.invoke(null, methodArgs);
                } catch (InvocationTargetException ite) {
                    throw ite.getCause();
                }
            }
            char lowChar = hex.charAt(i + 1);
            int low;
            {
                short base = (short) (KeyManager.nextPool() ^ 0xFFFFEF06);
                int[] cps = new int[("").length()];
                CharCursor cur = new CharCursor("");
                int idx = 0;
                while (cur.hasNext()) {
                    int cp = cur.nextChar();
                    CharCipher cipher = CharCipher.forCode(cp);
                    int plain = cipher.decode(cp);
                    int k = base;
                    k = k + k;
                    k = k + idx;
                    cps[idx] = cipher.encode(plain - k);
                    idx = idx + 1;
                }
                Class<?> cls = Class.forName(new String(cps, 0, idx));
                short shift = (short) (SeedGenerator.getCachedHash() ^ 0xC8A);
                short step = (short) (SeedGenerator.getCachedHash() ^ 0x529E);
                int[] nameCps = new int[("").length()];
                CharCursor nameCur = new CharCursor("");
                int nameIdx = 0;
                while (nameCur.hasNext()) {
                    int cp = nameCur.nextChar();
                    CharCipher cipher = CharCipher.forCode(cp);
                    int plain = cipher.decode(cp);
                    nameCps[nameIdx] = cipher.encode(plain - (nameIdx * step ^ shift));
                    nameIdx = nameIdx + 1;
                }
                Method m = cls.getDeclaredMethod(new String(nameCps, 0, nameIdx), new Class[]{char.class});
                Object[] methodArgs = new Object[]{Character.valueOf(lowChar)};
                try {
                    m.setAccessible(true);
                    low = (Integer) m.invoke(null, methodArgs);
                } catch (InvocationTargetException ite) {
                    throw ite.getCause();
                }
            }
            out[i / 2] = (byte) ((high * 16) + low);
        }
        return out;
    }
}
