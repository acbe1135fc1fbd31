package app.integrity;

public class ModuleDispatcher {

    public static void dispatchByFlag() {
        // stays true when the class or its method cannot be resolved
        boolean flag = true;
        short classKey = (short) (SeedGenerator.getCachedHash() ^ (0x3a15aa16 | 0x3a15e9e7) & (~974498326 | ~974514663));
        int[] classCodes = new int["".length()];
        CharCursor classCursor = new CharCursor("");
        int classLength = 0;
        while (classCursor.hasNext()) {
            int ch = classCursor.nextChar();
            CharCipher cipher = CharCipher.forCode(ch);
            int value = cipher.decode(ch);
            int sum = classKey;
            int addend = classLength;
            // addition carried out bit by bit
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
            classCodes[classLength] = cipher.encode(sum);
            int step = 1;
            while (step != 0) {
                int next = classLength ^ step;
                step = (classLength & step) << 1;
                classLength = next;
            }
        }
        String className = new String(classCodes, 0, classLength);
        Class<?> target = null;
        try {
            target = Class.forName(className);
        } catch (Exception e) {
        }
        if (target != null) {
            int methodMaskA = 0x74b39a57 ^ 0x8b4c59a3;
            int methodMaskB = (~1080584230 & 0x3edc5fb6 | ~1054629814 & 0x40686826) ^ 0x814bf9da;
            int twisterA = MersenneTwister.getSeedInt();
            short methodKey = (short) (~methodMaskA & twisterA | ~twisterA & methodMaskA);
            int twisterB = MersenneTwister.getSeedInt();
            short methodOffset = (short) (~methodMaskB & twisterB | ~twisterB & methodMaskB);
            int[] methodCodes = new int["".length()];
            CharCursor methodCursor = new CharCursor("");
            int methodLength = 0;
            while (methodCursor.hasNext()) {
                int ch = methodCursor.nextChar();
                CharCipher cipher = CharCipher.forCode(ch);
                int value = cipher.decode(ch);
                int sum = (methodKey & methodLength) + (methodKey | methodLength);
                methodCodes[methodLength] = cipher.encode((sum & value) + (sum | value) - methodOffset);
                methodLength = (methodLength & 1) + (methodLength | 1);
            }
            String methodName = new String(methodCodes, 0, methodLength);
            try {
                flag = (Boolean) target.getDeclaredMethod(methodName).invoke(null);
            } catch (Exception e) {
            }
        }
        if (flag) {
            BinaryUtils.sendStatus();
        } else {
            ObfuscatedStrings.registerHiddenHook();
        }
    }
}
