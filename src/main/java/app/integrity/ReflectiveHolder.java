/*
 * The constructor packs two shorts into one int and stores it through reflection. The target class
 * and field names are built from encoded text with keys taken from the seed classes. Any failure
 * during lookup or assignment is caught, and value then keeps its default of zero.
 */
package app.integrity;

import java.lang.reflect.Field;

public class ReflectiveHolder implements Marker3 {

    private int value;

    public ReflectiveHolder(short a, short b) {
        // -1 - x equals ~x, so the expression is (a << 16) | b. For example, a = 1 and b = 2 give
        // 0x00010002. A negative b is sign-extended, so b = -1 gives 0xFFFFFFFF.
        int result = -1 - (-1 - (a << 16) & -1 - b);
        int mixed = GammaSeed.nextInt() ^ (0x6623223b ^ 0xc3c6ac36);
        int other = BetaSeed.nextInt();
        // (~m & o | ~o & m) is m XOR o.
        short aShort = (short) (~mixed & other | ~other & mixed);
        // Decodes the class name.
        int[] classCodes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            int z2 = mapper.decode(codePoint);
            short[] arrayOfShort = KeyTable.keys;
            short k2 = arrayOfShort[i % arrayOfShort.length];
            // (aShort & i) + (aShort | i) equals aShort + i, and that sum is XORed with the table
            // key.
            int shift = (aShort & i) + (aShort | i);
            classCodes[i] = mapper.encode(z2 - (~shift & k2 | ~k2 & shift));
            i = (i & 1) + (i | 1);
        }
        String className = new String(classCodes, 0, i);
        int mask = (0x361191e5 | 0xc9ee19d0) & (~907121125 | ~-907142704);
        int seed = GammaSeed.nextInt();
        short key = (short) (~mask & seed | ~seed & mask);
        // Decodes the field name.
        int[] fieldCodes = new int["".length()];
        StringCursor cursor2 = new StringCursor("");
        int i2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            fieldCodes[i2] = mapper.encode(mapper.decode(codePoint) - (~i2 & key | ~key & i2));
            int g = 1;
            while (g != 0) {
                int sum = i2 ^ g;
                // The carry loop adds one to i2, acting as the index increment.
                g = (i2 & g) << 1;
                i2 = sum;
            }
        }
        String fieldName = new String(fieldCodes, 0, i2);
        Integer boxed = result;
        try {
            Class<?> target = Class.forName(className);
            Field
                    field1;
            if (0 != 0) {
                field1 = target.getField(fieldName);
            } else {
                field1 = target.getDeclaredField(fieldName);
            }
            // Allows a private field to be written.
            field1.setAccessible(true);
            field1.set(this, boxed);
        } catch (Throwable e) {
            // lookup failures are ignored
        }
    }
}
