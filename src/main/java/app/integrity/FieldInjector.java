package app.integrity;

import java.lang.reflect.Field;

public class FieldInjector implements InjectionTarget {
    private String value;

    public void injectField(String fieldValue) {
        int key = RuntimeKey.nextInt() ^ (0x60fe6e11 ^ 0x6b44e90a);
        int mask = (~946001537 & 0x734bba4e | ~1934342734 & 0x3862d681) ^ 0x4b295790;
        short seedLow = (short) (ByteSource.getCachedHash() ^ key);
        int cached = ByteSource.getCachedHash();
        short seedHigh = (short) (~mask & cached | ~cached & mask);
        // Decode the name of the class that declares the target field
        int[] nameChars = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int index = 0;
        while (cursor1.hasNext()) {
            int ch = cursor1.nextChar();
            CharCodec codec = CharCodec.forCode(ch);
            int decoded = codec.decode(ch);
            short[] table = KeyTable.table;
            short keyShort = table[index % table.length];
            int carry = seedLow;
            int bits = seedLow;
            while (bits != 0) {
                int xor = carry ^ bits;
                bits = (carry & bits) << 1;
                carry = xor;
            }
            int product = index * seedHigh;
            while (product != 0) {
                int xor = carry ^ product;
                product = (carry & product) << 1;
                carry = xor;
            }
            int mixed = ~carry & keyShort | ~keyShort & carry;
            nameChars[index] = codec.encode((mixed & decoded) + (mixed | decoded));
            index = (index & 1) + (index | 1);
        }
        String className = new String(nameChars, 0, index);
        int seedInt = ByteSeed.getSeedInt();
        short seedShort = (short) (ByteSource.getCachedHash() ^ (~316193127 & seedInt | ~seedInt & 0x12d8b967));
        // Decode the name of the target field
        int[] fieldChars = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int index2 = 0;
        while (cursor2.hasNext()) {
            int ch = cursor2.nextChar();
            CharCodec codec = CharCodec.forCode(ch);
            int decoded = codec.decode(ch);
            int sum = (seedShort & seedShort) + (seedShort | seedShort);
            int bits = index2;
            while (bits != 0) {
                int xor = sum ^ bits;
                bits = (sum & bits) << 1;
                sum = xor;
            }
            fieldChars[index2] = codec.encode(decoded - sum);
            index2++;
        }
        String fieldName = new String(fieldChars, 0, index2);
        try {
            Class<?> clazz = Class.forName(className);
            Field field;
            if (0 != 0) {
                field = clazz.getField(fieldName);
            } else {
                field = clazz.getDeclaredField(fieldName);
            }
            field.setAccessible(true);
            field.set(this, fieldValue);
        } catch (Throwable e) {
        }
    }
}
