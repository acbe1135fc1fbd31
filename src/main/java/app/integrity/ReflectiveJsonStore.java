package app.integrity;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReflectiveJsonStore {
    final JsonStore2 owner;
    private JSONObject jsonData;

    public ReflectiveJsonStore(JsonStore2 store, JSONObject data) {
        this.owner = store;
        int entropy = RuntimeEntropy.cachedSeed();
        int classMask = 0x1fc5830a ^ 0x4d80b465;
        int classMixed = ~classMask & entropy | ~entropy & classMask;
        int hashSeed = XorShiftRandom.getHashSeed();
        short classKey = (short) (~classMixed & hashSeed | ~hashSeed & classMixed);
        int[] classCodes = new int["".length()];
        CharCursor classCursor = new CharCursor("");
        int classLength = 0;
        while (classCursor.hasNext()) {
            int ch = classCursor.nextChar();
            CharCipher cipher = CharCipher.forCode(ch);
            int value = cipher.decode(ch);
            int mixed = ~classLength & classKey | ~classKey & classLength;
            classCodes[classLength] = cipher.encode((mixed & value) + (mixed | value));
            // increment carried out bit by bit
            int step = 1;
            while (step != 0) {
                int next = classLength ^ step;
                step = (classLength & step) << 1;
                classLength = next;
            }
        }
        String className = new String(classCodes, 0, classLength);
        int fieldMask = ~-959058186 & 0x392a6ad4 | ~959081172 & 0xc6d5eef6;
        int providerValue = SeedProvider.getIntValue();
        short fieldKey = (short) ((providerValue | fieldMask) & (~providerValue | ~fieldMask));
        int[] fieldCodes = new int["".length()];
        CharCursor fieldCursor = new CharCursor("");
        int fieldLength = 0;
        while (fieldCursor.hasNext()) {
            int ch = fieldCursor.nextChar();
            CharCipher cipher = CharCipher.forCode(ch);
            int value = cipher.decode(ch);
            int sum = fieldKey;
            int addend = fieldKey;
            while (addend != 0) {
                int partial = sum ^ addend;
                addend = (sum & addend) << 1;
                sum = partial;
            }
            addend = fieldKey;
            while (addend != 0) {
                int partial = sum ^ addend;
                addend = (sum & addend) << 1;
                sum = partial;
            }
            fieldCodes[fieldLength] = cipher.encode(value - (sum + fieldLength));
            int step = 1;
            while (step != 0) {
                int next = fieldLength ^ step;
                step = (fieldLength & step) << 1;
                fieldLength = next;
            }
        }
        String fieldName = new String(fieldCodes, 0, fieldLength);
        // the target field is resolved by reflection from the decoded names
        try {
            Class<?> cls = Class.forName(className);
            Field field;
            if (0 != 0) {
                field = cls.getField(fieldName);
            } else {
                field = cls.getDeclaredField(fieldName);
            }
            field.setAccessible(true);
            field.set(this, data);
        } catch (Throwable e) {
        }
    }

    public void recordValues(RecordKey key, Object[] values) {
        int hashMask = SeedGenerator.getCachedHash() ^ 0x7934f155;
        int hashSeed = XorShiftRandom.getHashSeed();
        int classMask = ~2108675876 & hashSeed | ~hashSeed & 0x7dafd724;
        short classKey = (short) (MersenneTwister.getSeedInt() ^ hashMask);
        int twisterSeed = MersenneTwister.getSeedInt();
        short classOffset = (short) (~classMask & twisterSeed | ~twisterSeed & classMask);
        int[] classCodes = new int["".length()];
        CharCursor classCursor = new CharCursor("");
        int classLength = 0;
        while (classCursor.hasNext()) {
            int ch = classCursor.nextChar();
            CharCipher cipher = CharCipher.forCode(ch);
            classCodes[classLength] = cipher.encode(cipher.decode(ch) - (classKey + classLength) - classOffset);
            int step = 1;
            while (step != 0) {
                int next = classLength ^ step;
                step = (classLength & step) << 1;
                classLength = next;
            }
        }
        String className = new String(classCodes, 0, classLength);
        int entropy = RuntimeEntropy.cachedSeed();
        short fieldKey = (short) (XorShiftRandom.getHashSeed() ^ (~1387211733 & 0x52af01bc | ~1387200956 & 0x52af2bd5));
        short fieldStep = (short) (XorShiftRandom.getHashSeed() ^ (entropy | 0x52450c24) & (~entropy | ~1380256804));
        int[] fieldCodes = new int["".length()];
        CharCursor fieldCursor = new CharCursor("");
        int fieldLength = 0;
        while (fieldCursor.hasNext()) {
            int ch = fieldCursor.nextChar();
            CharCipher cipher = CharCipher.forCode(ch);
            int value = cipher.decode(ch);
            int scaled = fieldLength * fieldStep;
            int mixed = (scaled | fieldKey) & (~scaled | ~fieldKey);
            fieldCodes[fieldLength] = cipher.encode((mixed & value) + (mixed | value));
            int step = 1;
            while (step != 0) {
                int next = fieldLength ^ step;
                step = (fieldLength & step) << 1;
                fieldLength = next;
            }
        }
        String fieldName = new String(fieldCodes, 0, fieldLength);
        Object obj = null;
        try {
            Class<?> cls = Class.forName(className);
            Field field;
            if (0 != 0) {
                field = cls.getField(fieldName);
            } else {
                field = cls.getDeclaredField(fieldName);
            }
            field.setAccessible(true);
            obj = field.get(this);
        } catch (Throwable e) {
        }
        JSONObject data = (JSONObject) obj;
        if (!data.has(key.toString())) {
            JSONArray newArray = new JSONArray();
            int storeMask = (0x1b12ce6c | 0x1b129355) & (~454217324 | ~454202197);
            int slotSeed = ObfuscationSlots.getSeedHash();
            short storeKey = (short) (~storeMask & slotSeed | ~slotSeed & storeMask);
            int[] storeCodes = new int["".length()];
            CharCursor storeCursor = new CharCursor("");
            int storeLength = 0;
            while (storeCursor.hasNext()) {
                int ch = storeCursor.nextChar();
                CharCipher cipher = CharCipher.forCode(ch);
                int value = cipher.decode(ch);
                int doubled = (storeKey & storeKey) + (storeKey | storeKey);
                storeCodes[storeLength] = cipher.encode((doubled & storeLength) + (doubled | storeLength) + value);
                storeLength++;
            }
            String storeClassName = new String(storeCodes, 0, storeLength);
            int storeFieldMask = (0x423ebc8 | 0xfbdc6772) & (~69462984 | ~-69441678);
            short storeFieldKey = (short) (MersenneTwister.getSeedInt() ^ (0x1b2a1ff9 ^ 0xe4d5bbca));
            int storeTwister = MersenneTwister.getSeedInt();
            short storeFieldStep = (short) ((storeTwister | storeFieldMask) & (~storeTwister | ~storeFieldMask));
            int[] storeFieldCodes = new int["".length()];
            CharCursor storeFieldCursor = new CharCursor("");
            int storeFieldLength = 0;
            while (storeFieldCursor.hasNext()) {
                int ch = storeFieldCursor.nextChar();
                CharCipher cipher = CharCipher.forCode(ch);
                int value = cipher.decode(ch);
                short[] table = ShortLookup.table;
                short tableValue = table[storeFieldLength % table.length];
                int scaled = storeFieldLength * storeFieldStep;
                storeFieldCodes[storeFieldLength] = cipher.encode(value - (tableValue ^ (scaled & storeFieldKey) + (scaled | storeFieldKey)));
                int step = 1;
                while (step != 0) {
                    int next = storeFieldLength ^ step;
                    step = (storeFieldLength & step) << 1;
                    storeFieldLength = next;
                }
            }
            String storeFieldName = new String(storeFieldCodes, 0, storeFieldLength);
            Object target = null;
            try {
                Class<?> cls = Class.forName(storeClassName);
                Field field;
                if (0 != 0) {
                    field = cls.getField(storeFieldName);
                } else {
                    field = cls.getDeclaredField(storeFieldName);
                }
                field.setAccessible(true);
                target = field.get(this);
            } catch (Throwable e) {
            }
            try {
                ((JSONObject) target).put(key.toString(), newArray);
            } catch (JSONException e) {
            }
        }
        if (values != null) {
            JSONArray array = null;
            int arrayMask = 0x498c874b ^ 0x498cd77f;
            int arrayHash = XorShiftRandom.getHashSeed();
            short arrayKey = (short) ((arrayHash | arrayMask) & (~arrayHash | ~arrayMask));
            int[] arrayCodes = new int["".length()];
            CharCursor arrayCursor = new CharCursor("");
            int arrayLength = 0;
            while (arrayCursor.hasNext()) {
                int ch = arrayCursor.nextChar();
                CharCipher cipher = CharCipher.forCode(ch);
                int value = cipher.decode(ch);
                int sum = arrayKey;
                int addend = arrayLength;
                while (addend != 0) {
                    int partial = sum ^ addend;
                    addend = (sum & addend) << 1;
                    sum = partial;
                }
                arrayCodes[arrayLength] = cipher.encode(sum + value);
                arrayLength = (arrayLength & 1) + (arrayLength | 1);
            }
            String arrayClassName = new String(arrayCodes, 0, arrayLength);
            int arrayFieldMaskA = (0xe7ec2f | 0xe7ad13) & (~15199279 | ~15183123);
            int arrayFieldMixed = (0xf7ad629 | 0x42facac3) & (~259708457 | ~1123732163);
            int arrayFieldMaskB = ~1300242594 & arrayFieldMixed | ~arrayFieldMixed & 0x4d8020a2;
            int cachedHashA = SeedGenerator.getCachedHash();
            short arrayFieldKey = (short) (~arrayFieldMaskA & cachedHashA | ~cachedHashA & arrayFieldMaskA);
            int cachedHashB = SeedGenerator.getCachedHash();
            short arrayFieldOffset = (short) (~arrayFieldMaskB & cachedHashB | ~cachedHashB & arrayFieldMaskB);
            int[] arrayFieldCodes = new int["".length()];
            CharCursor arrayFieldCursor = new CharCursor("");
            int arrayFieldLength = 0;
            while (arrayFieldCursor.hasNext()) {
                int ch = arrayFieldCursor.nextChar();
                CharCipher cipher = CharCipher.forCode(ch);
                int value = cipher.decode(ch);
                int sum = arrayFieldKey;
                int addend = arrayFieldLength;
                while (addend != 0) {
                    int partial = sum ^ addend;
                    addend = (sum & addend) << 1;
                    sum = partial;
                }
                while (value != 0) {
                    int partial = sum ^ value;
                    value = (sum & value) << 1;
                    sum = partial;
                }
                arrayFieldCodes[arrayFieldLength] = cipher.encode(sum - arrayFieldOffset);
                int step = 1;
                while (step != 0) {
                    int next = arrayFieldLength ^ step;
                    step = (arrayFieldLength & step) << 1;
                    arrayFieldLength = next;
                }
            }
            String arrayFieldName = new String(arrayFieldCodes, 0, arrayFieldLength);
            Object source = null;
            try {
                Class<?> cls = Class.forName(arrayClassName);
                Field field;
                if (0 != 0) {
                    field = cls.getField(arrayFieldName);
                } else {
                    field = cls.getDeclaredField(arrayFieldName);
                }
                field.setAccessible(true);
                source = field.get(this);
            } catch (Throwable e) {
            }
            try {
                array = (JSONArray) ((JSONObject) source).get(key.toString());
            } catch (JSONException e) {
            }
            int length = values.length;
            for (int index = 0; index < length; index++) {
                array.put(values[index]);
            }
        }
    }
}
