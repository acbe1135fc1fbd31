/*
 * Stores a JSONObject in a field found by reflection, using class and field names built at runtime
 * from encoded character sequences. The constructor writes the given object into that field on
 * this instance. fetchRecord reads the object back the same way, inserts an empty JSONObject under
 * the key's string form when none exists, then fetches that entry and wraps it in a
 * ReflectiveJsonStore with this store. Each reflective lookup swallows every Throwable, so a
 * failed lookup leaves its value null instead of throwing at once.
 */
package app.integrity;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonStore2 {
    /**
     * Never named directly here; every access goes through reflection with computed names.
     */
    private JSONObject cache;

    /**
     * Set once in the constructor and never reassigned.
     */
    final JsonStore owner;

    public JsonStore2(JsonStore owner, JSONObject location) {
        this.owner = owner;
        int dispatchSeed = DispatchSeed.getInt();
        int classMask = 0xc3b1f56 ^ 0x781ceed;
        // The pattern ~a&b | ~b&a is XOR, so classKey = classMask ^ dispatchSeed. For example,
        // 1100 and 1010 give 0110.
        int classKey = ~classMask & dispatchSeed | ~dispatchSeed & classMask;
        int classStepKey = Bytes2.getInt() ^ 0x12d8dd4d;
        int slotSeed = ObfuscationSlots.getSeedHash();
        short classBase = (short) (~classKey & slotSeed | ~slotSeed & classKey);
        short classStep = (short) (ObfuscationSlots.getSeedHash() ^ classStepKey);
        int[] classCodes = new int["".length()];
        CharIterator classChars = new CharIterator("");
        int classLength = 0;
        while (classChars.hasNext()) {
            int code = classChars.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            // Java's precedence applies * before ^, so character n is reduced by (n*classStep) ^
            // classBase.
            classCodes[classLength] = codec.encode(codec.decode(code) - (classLength * classStep ^ classBase));
            classLength++;
        }
        String className = new String(classCodes, 0, classLength);

        // The mask expression is constant. The base is OffsetSeed XOR that constant, truncated to
        // short.
        short fieldBase = (short) (OffsetSeed.getInt() ^ (~592544254 & 0x2351fb8e | ~592575374 & 0x235181fe));
        int[] fieldCodes = new int["".length()];
        CharIterator fieldChars = new CharIterator("");
        int fieldLength = 0;
        while (fieldChars.hasNext()) {
            int code = fieldChars.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            int decoded = codec.decode(code);
            short[] table = ShortLookup.table;
            short tableValue = table[fieldLength % table.length];
            int offset = fieldBase + fieldLength;
            // The same XOR pattern subtracts tableValue ^ (fieldBase + n) from each decoded
            // character.
            fieldCodes[fieldLength] = codec.encode(decoded - (~offset & tableValue | ~tableValue & offset));
            fieldLength++;
        }
        String fieldName = new String(fieldCodes, 0, fieldLength);

        // A missing class or field, or a type mismatch, is caught silently, and the location
        // object is then never stored.
        try {
            Class<?> targetClass = Class.forName(className);
            Field field;
            // 0 != 0 is always false, so getDeclaredField runs. It finds fields declared on that
            // exact class, private ones included, but not inherited ones.
            if (0 != 0) {
                field = targetClass.getField(fieldName);
            } else {
                field = targetClass.getDeclaredField(fieldName);
            }
            // setAccessible is required before reading or writing a private field.
            field.setAccessible(true);
            // The field must belong to this object's class and accept a JSONObject. Otherwise the
            // IllegalArgumentException is swallowed.
            field.set(this, location);
        } catch (Throwable ignored) {
        }
    }

    public ReflectiveJsonStore fetchRecord(StoreKey key) {
        // Resolve the backing JSON object through reflection.
        int readClassMask = (0x4a58544c | 0x4a58542f) & (~1247302732 | ~1247302703);
        int shiftSeed = ShiftSeed.cachedHash();
        // (a|b)&(~a|~b) is another form of XOR.
        short readClassBase = (short) ((shiftSeed | readClassMask) & (~shiftSeed | ~readClassMask));
        int[] readClassCodes = new int["".length()];
        CharIterator readClassChars = new CharIterator("");
        int readClassLength = 0;
        while (readClassChars.hasNext()) {
            int code = readClassChars.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            readClassCodes[readClassLength] = codec.encode(codec.decode(code) - (readClassBase ^ readClassLength));
            // (n&1)+(n|1) equals n+1. For example, n=2 gives 0+3=3 and n=3 gives 1+3=4.
            readClassLength = (readClassLength & 1) + (readClassLength | 1);
        }
        String readClassName = new String(readClassCodes, 0, readClassLength);

        int readFieldMask = 0x2480d601 ^ 0xdb7f0856;
        int offsetSeed = OffsetSeed.getInt();
        int readFieldStepMask = ~830171220 & 0x4cd48bf0 | ~1288997872 & 0x317b6854;
        int readFieldStepKey = (offsetSeed | readFieldStepMask) & (~offsetSeed | ~readFieldStepMask);
        int saltSeed = SaltSeed.getInt();
        short readFieldBase = (short) (~readFieldMask & saltSeed | ~saltSeed & readFieldMask);
        int saltSeedAgain = SaltSeed.getInt();
        short readFieldStep = (short) ((saltSeedAgain | readFieldStepKey) & (~saltSeedAgain | ~readFieldStepKey));
        int[] readFieldCodes = new int["".length()];
        CharIterator readFieldChars = new CharIterator("");
        int readFieldLength = 0;
        while (readFieldChars.hasNext()) {
            int code = readFieldChars.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            int decoded = codec.decode(code);
            int sum = readFieldBase + readFieldLength;
            // This loop adds decoded into sum by carry propagation. For example, 5+3: 5^3=6 with
            // carry 2, 6^2=4 with carry 4, 4^4=0 with carry 8, then 0^8=8 with carry 0, giving 8.
            while (decoded != 0) {
                int partial = sum ^ decoded;
                decoded = (sum & decoded) << 1;
                sum = partial;
            }
            // (a&b)+(a|b) equals a+b, so this is sum + readFieldStep.
            readFieldCodes[readFieldLength] = codec.encode((sum & readFieldStep) + (sum | readFieldStep));
            int carry = 1;
            // Adds one to readFieldLength through the same carry loop.
            while (carry != 0) {
                int partial = readFieldLength ^ carry;
                carry = (readFieldLength & carry) << 1;
                readFieldLength = partial;
            }
        }
        String readFieldName = new String(readFieldCodes, 0, readFieldLength);

        // If any lookup fails, records stays null and the has() check throws a
        // NullPointerException that no catch here handles.
        Object records = null;
        try {
            Class<?> targetClass = Class.forName(readClassName);
            Field field;
            if (0 != 0) {
                field = targetClass.getField(readFieldName);
            } else {
                field = targetClass.getDeclaredField(readFieldName);
            }
            field.setAccessible(true);
            records = field.get(this);
        } catch (Throwable ignored) {
        }

        // Create an empty entry for the key when none exists yet.
        if (!((JSONObject) records).has(key.toString())) {
            // The key is inserted before the read below, so the later get finds an entry instead
            // of throwing JSONException.
            JSONObject emptyRecord = new JSONObject();
            int putClassMask = 0x33f9d4e2 ^ 0x33f9f1bd;
            int stepSeed = StepSeed.cachedSeed();
            short putClassBase = (short) (~putClassMask & stepSeed | ~stepSeed & putClassMask);
            int[] putClassCodes = new int["".length()];
            CharIterator putClassChars = new CharIterator("");
            int putClassLength = 0;
            while (putClassChars.hasNext()) {
                int code = putClassChars.nextChar();
                CharCodec codec = CharCodec.forCode(code);
                putClassCodes[putClassLength] = codec.encode(codec.decode(code) - ((putClassBase & putClassLength) + (putClassBase | putClassLength)));
                putClassLength = (putClassLength & 1) + (putClassLength | 1);
            }
            String putClassName = new String(putClassCodes, 0, putClassLength);

            short putFieldBase = (short) (StepSeed.cachedSeed() ^ (0x63bf7b4b ^ 0x63bf04b8));
            int[] putFieldCodes = new int["".length()];
            CharIterator putFieldChars = new CharIterator("");
            int putFieldLength = 0;
            while (putFieldChars.hasNext()) {
                int code = putFieldChars.nextChar();
                CharCodec codec = CharCodec.forCode(code);
                int decoded = codec.decode(code);
                // doubled is 2*base and tripled is 3*base, so each code becomes 3*base + n +
                // decoded. For example, base 4 and n 1 give 13 + decoded.
                int doubled = (putFieldBase & putFieldBase) + (putFieldBase | putFieldBase);
                int tripled = (doubled & putFieldBase) + (doubled | putFieldBase);
                putFieldCodes[putFieldLength] = codec.encode((tripled & putFieldLength) + (tripled | putFieldLength) + decoded);
                putFieldLength = (putFieldLength & 1) + (putFieldLength | 1);
            }
            String putFieldName = new String(putFieldCodes, 0, putFieldLength);

            Object target = null;
            try {
                Class<?> targetClass = Class.forName(putClassName);
                Field field;
                if (0 != 0) {
                    field = targetClass.getField(putFieldName);
                } else {
                    field = targetClass.getDeclaredField(putFieldName);
                }
                field.setAccessible(true);
                target = field.get(this);
            } catch (Throwable ignored) {
            }
            // Only JSONException is caught. A null target throws an uncaught NullPointerException.
            try {
                ((JSONObject) target).put(key.toString(), emptyRecord);
            } catch (JSONException ignored) {
            }
        }

        // record stays null if the final get fails, and ReflectiveJsonStore then receives null.
        JSONObject record = null;
        int getClassMask = ~-1172983278 & 0x45ea7daa | ~1172995498 & 0xba15b212;
        int getClassStepMask = (0x589cbe32 | 0xa7631fa4) & (~1486667314 | ~-1486676060);
        short getClassBase = (short) (SaltSeed.getInt() ^ getClassMask);
        short getClassStep = (short) (SaltSeed.getInt() ^ getClassStepMask);
        int[] getClassCodes = new int["".length()];
        CharIterator getClassChars = new CharIterator("");
        int getClassLength = 0;
        while (getClassChars.hasNext()) {
            int code = getClassChars.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            int decoded = codec.decode(code);
            // sum becomes getClassBase + n through the carry loop, and the code is decoded - sum +
            // getClassStep.
            int sum = getClassBase;
            int addend = getClassLength;
            while (addend != 0) {
                int partial = sum ^ addend;
                addend = (sum & addend) << 1;
                sum = partial;
            }
            getClassCodes[getClassLength] = codec.encode(decoded - sum + getClassStep);
            int carry = 1;
            while (carry != 0) {
                int partial = getClassLength ^ carry;
                carry = (getClassLength & carry) << 1;
                getClassLength = partial;
            }
        }
        String getClassName = new String(getClassCodes, 0, getClassLength);

        int getFieldMask = 0x41b990a2 ^ 0x41b9c897;
        int slotSeed = ObfuscationSlots.getSeedHash();
        short getFieldBase = (short) ((slotSeed | getFieldMask) & (~slotSeed | ~getFieldMask));
        int[] getFieldCodes = new int["".length()];
        CharIterator getFieldChars = new CharIterator("");
        int getFieldLength = 0;
        while (getFieldChars.hasNext()) {
            int code = getFieldChars.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            int decoded = codec.decode(code);
            short[] table = ShortLookup.table;
            // + binds tighter than ^, so the start value is table[n % len] ^ (2*base + n). The
            // decoded value is then added to it.
            int sum = table[getFieldLength % table.length] ^ (getFieldBase & getFieldBase) + (getFieldBase | getFieldBase) + getFieldLength;
            while (decoded != 0) {
                int partial = sum ^ decoded;
                decoded = (sum & decoded) << 1;
                sum = partial;
            }
            getFieldCodes[getFieldLength] = codec.encode(sum);
            int carry = 1;
            while (carry != 0) {
                int partial = getFieldLength ^ carry;
                carry = (getFieldLength & carry) << 1;
                getFieldLength = partial;
            }
        }
        String getFieldName = new String(getFieldCodes, 0, getFieldLength);

        Object source = null;
        try {
            Class<?> targetClass = Class.forName(getClassName);
            Field field;
            if (0 != 0) {
                field = targetClass.getField(getFieldName);
            } else {
                field = targetClass.getDeclaredField(getFieldName);
            }
            field.setAccessible(true);
            source = field.get(this);
        } catch (Throwable ignored) {
        }
        try {
            // get throws JSONException for a missing key, which leaves record null. After the
            // insert above, the key is present whenever both lookups resolve the same object.
            record = (JSONObject) ((JSONObject) source).get(key.toString());
        } catch (JSONException ignored) {
        }
        return new ReflectiveJsonStore(this, record);
    }
}
