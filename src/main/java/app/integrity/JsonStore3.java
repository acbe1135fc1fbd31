package app.integrity;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonStore3 implements Marker3 {

    private JSONObject store;

    public JsonStore3() {
        JSONObject local = new JSONObject();

        // decode the class name
        int classKey = 0x3795a2e1 ^ 0x3795f7a4;
        int stepKey = SeedProvider.getIntValue() ^ 0xe7e8f66f;
        short classShift = (short) (SeedGenerator.getCachedHash() ^ classKey);
        short classStep = (short) (SeedGenerator.getCachedHash() ^ stepKey);
        int[] classChars = new int["".length()];
        CharCursor classCursor = new CharCursor("");
        int classLength = 0;
        while (classCursor.hasNext()) {
            int next = classCursor.nextChar();
            CharMapper mapper = CharMapper.of(next);
            int code = mapper.toCode(next);
            short[] keys = ShiftKeys.VALUES;
            short shift = keys[classLength % keys.length];
            int offset = classShift + classShift + classLength * classStep;
            classChars[classLength] = mapper.fromCode((shift ^ offset) + code);
            classLength++;
        }
        String className = new String(classChars, 0, classLength);

        // decode the field name
        int fieldKey = RuntimeEntropy.cachedSeed() ^ (0x21a89d94 ^ 0x8c121383);
        short fieldShift = (short) (fieldKey ^ PseudoRandom.nextInt());
        int[] fieldChars = new int["".length()];
        CharCursor fieldCursor = new CharCursor("");
        int fieldLength = 0;
        while (fieldCursor.hasNext()) {
            int next = fieldCursor.nextChar();
            CharMapper mapper = CharMapper.of(next);
            fieldChars[fieldLength] = mapper.fromCode(mapper.toCode(next) - (fieldShift + fieldShift + fieldLength));
            fieldLength++;
        }
        String fieldName = new String(fieldChars, 0, fieldLength);

        // store the new object into the named field
        try {
            Class<?> clazz = Class.forName(className);
            Field entries = 0 != 0 ? clazz.getField(fieldName) : clazz.getDeclaredField(fieldName);
            entries.setAccessible(true);
            entries.set(this, local);
        } catch (Throwable th) {
        }
    }

    public JsonBridge get2(EntryKey oid) {
        // decode the class and field names of the backing object
        int classKey = 0x5e3649cc ^ 0x452382df ^ 0xe4ea00c1;
        int stepKey = 0x1352c242 ^ 0xecad677a;
        short classShift = (short) (classKey ^ TokenGenerator.nextSeedA());
        short classStep = (short) (TokenGenerator.nextSeedA() ^ stepKey);
        int[] classChars = new int["".length()];
        CharCursor classCursor = new CharCursor("");
        int classLength = 0;
        while (classCursor.hasNext()) {
            int next = classCursor.nextChar();
            CharMapper mapper = CharMapper.of(next);
            int code = mapper.toCode(next);
            int offset = classLength * classStep;
            classChars[classLength] = mapper.fromCode(code - (classShift ^ offset));
            classLength++;
        }
        String className = new String(classChars, 0, classLength);

        short fieldShift = (short) ((0x15025d32 ^ 0x15027ef6) ^ SeedGenerator.getCachedHash());
        int[] fieldChars = new int["".length()];
        CharCursor fieldCursor = new CharCursor("");
        int fieldLength = 0;
        while (fieldCursor.hasNext()) {
            int next = fieldCursor.nextChar();
            CharMapper mapper = CharMapper.of(next);
            int code = mapper.toCode(next);
            short[] keys = ShiftKeys.VALUES;
            short shift = keys[fieldLength % keys.length];
            int offset = fieldShift + fieldLength;
            fieldChars[fieldLength] = mapper.fromCode(code - (offset ^ shift));
            fieldLength++;
        }
        String fieldName = new String(fieldChars, 0, fieldLength);

        Object entries = null;
        try {
            Class<?> clazz = Class.forName(className);
            Field service = 0 != 0 ? clazz.getField(fieldName) : clazz.getDeclaredField(fieldName);
            service.setAccessible(true);
            entries = service.get(this);
        } catch (Throwable sdfsde) {
        }

        /* if not exists */
        if (!((JSONObject) entries).has(oid.toString())) {
            JSONObject raw = new JSONObject();

            short putClassShift = (short) (SeedProvider.getIntValue() ^ ((0x14a898dc ^ 0x51fcf043) ^ 0xbaabc28f));
            int[] putClassChars = new int["".length()];
            CharCursor putClassCursor = new CharCursor("");
            int putClassLength = 0;
            while (putClassCursor.hasNext()) {
                int next = putClassCursor.nextChar();
                CharMapper mapper = CharMapper.of(next);
                putClassChars[putClassLength] = mapper.fromCode(mapper.toCode(next) - (putClassShift ^ putClassLength));
                putClassLength++;
            }
            String putClassName = new String(putClassChars, 0, putClassLength);

            int putFieldKey = 0x0d87d0ae ^ 0x6a964f7a;
            int putStepKey = 0x73ce81c7 ^ 0x8c313bc8;
            short putFieldShift = (short) (TokenGenerator.nextSeedA() ^ (putFieldKey ^ 0x98ee7f6e));
            short putFieldStep = (short) (TokenGenerator.nextSeedA() ^ putStepKey);
            int[] putFieldChars = new int["".length()];
            CharCursor putFieldCursor = new CharCursor("");
            int putFieldLength = 0;
            while (putFieldCursor.hasNext()) {
                int next = putFieldCursor.nextChar();
                CharMapper mapper = CharMapper.of(next);
                int code = mapper.toCode(next);
                int offset = putFieldShift + putFieldLength + code;
                putFieldChars[putFieldLength] = mapper.fromCode(offset + putFieldStep);
                putFieldLength++;
            }
            String putFieldName = new String(putFieldChars, 0, putFieldLength);

            Object target = null;
            try {
                Class<?> clazz = Class.forName(putClassName);
                Field field = 0 != 0 ? clazz.getField(putFieldName) : clazz.getDeclaredField(putFieldName);
                field.setAccessible(true);
                target = field.get(this);
            } catch (Throwable th) {
            }

            try {
                ((JSONObject) target).put(oid.toString(), raw);
            } catch (JSONException ex) {
            }
        }

        short getClassShift = (short) (MersenneTwister.getSeedInt() ^ (0x4023ad7c ^ 0xbfdc48d2));
        int[] getClassChars = new int["".length()];
        CharCursor getClassCursor = new CharCursor("");
        int getClassLength = 0;
        while (getClassCursor.hasNext()) {
            int next = getClassCursor.nextChar();
            CharMapper mapper = CharMapper.of(next);
            getClassChars[getClassLength] = mapper.fromCode(mapper.toCode(next) - (getClassShift + getClassLength));
            getClassLength++;
        }
        String getClassName = new String(getClassChars, 0, getClassLength);

        short getFieldShift = (short) (ObfuscationSlots.getSeedHash() ^ (0x1fdcb1d2 ^ 0x20a8f85e ^ 0x3f744418));
        int[] getFieldChars = new int["".length()];
        CharCursor getFieldCursor = new CharCursor("");
        int getFieldLength = 0;
        while (getFieldCursor.hasNext()) {
            int next = getFieldCursor.nextChar();
            CharMapper mapper = CharMapper.of(next);
            int code = mapper.toCode(next);
            int offset = getFieldShift + getFieldShift + getFieldShift;
            getFieldChars[getFieldLength] = mapper.fromCode(offset + getFieldLength + code);
            getFieldLength++;
        }
        String getFieldName = new String(getFieldChars, 0, getFieldLength);

        Object source = null;
        try {
            Class<?> clazz = Class.forName(getClassName);
            Field field = 0 != 0 ? clazz.getField(getFieldName) : clazz.getDeclaredField(getFieldName);
            field.setAccessible(true);
            source = field.get(this);
        } catch (Throwable sdfsde) {
        }

        try {
            JSONObject entry = (JSONObject) ((JSONObject) source).get(oid.toString());
            return new JsonBridge(this, entry);
        } catch (JSONException ex) {
            return null;
        }
    }

}
