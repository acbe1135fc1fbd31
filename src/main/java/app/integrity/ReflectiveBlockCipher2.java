/*
 * Implements a chained block cipher over a delegate BlockCipher. The block size is read once in
 * the constructor, and the initial vector is padded or cut to that size. encryptBlock passes the
 * buffered chaining block and the input block to a static helper, runs the delegate in place on
 * the buffer and copies the result out. decryptBlock runs the delegate from input to output,
 * passes the output and the buffered block to the helper, then stores the incoming block as the
 * next chaining value. Every class and method involved is looked up by reflection from names built
 * at run time. reset restores the saved vector and forwards a no-argument call to the delegate.
 */
package app.integrity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Chains blocks through a delegate cipher, keeping the previous block in a buffer.
 * The delegate's and helper classes' members are resolved by reflection from encoded names.
 */
public class ReflectiveBlockCipher2 implements BlockCipher {

    /**
     * Receives every block call and the reset call through reflection. Its first no-argument call
     * sets the block size in the constructor.
     */
    private final BlockCipher delegate;
    /**
     * Chaining state: holds the initial vector after construction or reset, and then the last
     * chaining block. Its length is the block size that getBlockSize reports.
     */
    private final byte[] buffer;
    /**
     * Private copy of the starting buffer, so that reset can restore it after encrypt and decrypt
     * have overwritten buffer.
     */
    private final byte[] initialVector;

    /**
     * Any failure is thrown unchanged, as the constructor declares Throwable: an unknown class or
     * method, an unwrapped exception from the delegate, or a ClassCastException if the size is not
     * an Integer.
     */
    public ReflectiveBlockCipher2(byte[] initialVector, BlockCipher cipher) throws Throwable {

        this.delegate = cipher;

        // (x|y)&(~x|~y) and ~x&y|~y&x both compute x^y. So base is seed ^ seedAgain and step is
        // seedThird ^ salt, each cut to its low 16 bits by the short cast.
        int seed = SeedSource.value() ^ 0x8250298a;
        int salt = SaltSource.value() ^ (0x409c6bf5 ^ 0x4b268f6f);
        int seedAgain = SeedSource.value();
        short base = (short) (~seed & seedAgain | ~seedAgain & seed);
        int seedThird = SeedSource.value();
        short step = (short) ((seedThird | salt) & (~seedThird | ~salt));
        // The array is sized by the source string's char length, and classLength counts how many
        // entries the loop actually fills. Only that prefix becomes the class name.
        int[] classChars = new int["".length()];
        CodePointReader classReader = new CodePointReader("");
        int classLength = 0;
        while (classReader.hasNext()) {
            int codePoint = classReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            int decoded = mapper.decode(codePoint);
            int scaled = classLength * step;
            // Each value is shifted down by base ^ (position * step). For example, with base 7,
            // step 3 and position 2, the shift is 7 ^ 6 = 1.
            classChars[classLength] = mapper.encode(decoded - ((scaled | base) & (~scaled | ~base)));
            // This carry loop adds 1 to classLength without using +. From 3: 3^1=2 with carry 2,
            // then 2^2=0 with carry 4, then 0^4=4 with carry 0, which ends at 4.
            int carry = 1;
            while (carry != 0) {
                int sum = classLength ^ carry;
                carry = (classLength & carry) << 1;
                classLength = sum;
            }
        }
        // The class is looked up by the built name. The delegate is later invoked through this
        // class's method, so the delegate must be an instance of it.
        Class<?> cipherClass = Class.forName(new String(classChars, 0, classLength));
        Class[] noTypes = new Class[0];
        Object[] noArgs = new Object[0];
        // The constant pair folds to a fixed mask, and nameBase is the current SeedSource value
        // XORed with it, kept to 16 bits.
        int nameMask = ~1213135094 & 0x484eaf62 | ~1213116258 & 0x484ef8f6;
        int nameSeed = SeedSource.value();
        short nameBase = (short) ((nameSeed | nameMask) & (~nameSeed | ~nameMask));
        int[] nameChars = new int["".length()];
        CodePointReader nameReader = new CodePointReader("");
        int nameLength = 0;
        while (nameReader.hasNext()) {
            int codePoint = nameReader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            int decoded = mapper.decode(codePoint);
            short[] keys = KeyTable.keys;
            // The modulo makes the key table repeat for names longer than the table. An empty
            // table would make this throw ArithmeticException.
            short key = keys[nameLength % keys.length];
            // The carry loop adds the position to nameBase. For example, nameBase 10 at position 3
            // gives offset 13.
            int offset = nameBase;
            int addend = nameLength;
            while (addend != 0) {
                int sum = offset ^ addend;
                addend = (offset & addend) << 1;
                offset = sum;
            }
            // The value is shifted down by key ^ offset, so both the key table and the position
            // affect every character.
            nameChars[nameLength] = mapper.encode(decoded - (~offset & key | ~key & offset));
            int carry = 1;
            while (carry != 0) {
                int sum = nameLength ^ carry;
                carry = (nameLength & carry) << 1;
                nameLength = sum;
            }
        }
        // getMethod with an empty type array finds only a public method with no parameters, and it
        // may be inherited. A missing method raises NoSuchMethodException.
        Method sizeMethod = cipherClass.getMethod(new String(nameChars, 0, nameLength), noTypes);
        Object size;
        try {
            sizeMethod.setAccessible(true);
            // The call runs on the delegate. An exception it throws arrives wrapped in
            // InvocationTargetException, and the catch below throws the original cause instead.
            size = sizeMethod.invoke(cipher, noArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // Arrays.copyOf pads a short vector with zero bytes and drops extra bytes from a long one.
        // With an 8-byte vector and a size of 16, bytes 8 to 15 of buffer are 0. The caller's
        // array is never kept.
        this.buffer = Arrays.copyOf(initialVector, ((Integer) size).intValue());
        // A separate copy is needed because buffer is overwritten in place by both block methods.
        this.initialVector = this.buffer.clone();
    }

    /**
     * Decrypts one block at inputOffset into output at outputOffset and returns the block size.
     * The delegate runs first; its result and the previous chaining block then go to the static
     * helper. Any throwable, checked or not, escapes through rethrow.
     */
    @Override
    public int decryptBlock(byte[] input, int inputOffset, byte[] output, int outputOffset) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            int mask = MaskSource.value();
            // base is SaltSource XOR (mask ^ constant), kept to 16 bits; the (a|b)&(~a|~b) form is
            // XOR.
            short base = (short) (SaltSource.value() ^ (mask | 0x5a1a2a19) & (~mask | ~1511664153));
            int[] classChars = new int["".length()];
            CodePointReader classReader = new CodePointReader("");
            int classLength = 0;
            while (classReader.hasNext()) {
                int codePoint = classReader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                // Each value is shifted down by base ^ position.
                classChars[classLength] = mapper.encode(mapper.decode(codePoint) - (base ^ classLength));
                // (n & 1) + (n | 1) equals n + 1. For n = 2 this is 0 + 3 = 3, and for n = 3 it is
                // 1 + 3 = 4.
                classLength = (classLength & 1) + (classLength | 1);
            }
            Class<?> selfClass = Class.forName(new String(classChars, 0, classLength));
            Class[] noTypes = new Class[0];
            Object[] noArgs = new Object[0];
            // Two separate ShiftSource reads, each XORed with a folded constant, give a base and a
            // shift. Both are added to every character below.
            short nameBase = (short) (ShiftSource.value() ^ (0x32cb9cab ^ 0xcd344155));
            short nameShift = (short) (ShiftSource.value() ^ (0xcbb80bc ^ 0xf3440639));
            int[] nameChars = new int["".length()];
            CodePointReader nameReader = new CodePointReader("");
            int nameLength = 0;
            while (nameReader.hasNext()) {
                int codePoint = nameReader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                // Each value is raised by nameBase + position + nameShift.
                nameChars[nameLength] = mapper.encode(nameBase + nameLength + mapper.decode(codePoint) + nameShift);
                nameLength++;
            }
            Method sizeMethod = selfClass.getMethod(new String(nameChars, 0, nameLength), noTypes);
            Object size;
            try {
                sizeMethod.setAccessible(true);
                // The method resolved on the runtime class is invoked on this object, and its
                // Integer result is the block size for this call.
                size = sizeMethod.invoke(this, noArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int blockSize = (Integer) size;
            // kept before decrypting, as the output may be the input itself
            byte[] nextChain = Arrays.copyOfRange(input, inputOffset, inputOffset + blockSize);
            BlockCipher cipher = this.delegate;
            // cipherKey is a fixed XOR of constants. cipherBase is the OffsetSource value XORed
            // with cipherKey.
            int cipherMask = (0x5e7e2d46 | 0x56bb320e) & (~1585327430 | ~1455108622);
            int cipherKey = (cipherMask | 0x8c56c17) & (~cipherMask | ~147155991);
            int offsetValue = OffsetSource.value();
            short cipherBase = (short) ((offsetValue | cipherKey) & (~offsetValue | ~cipherKey));
            int[] cipherClassChars = new int["".length()];
            CodePointReader cipherClassReader = new CodePointReader("");
            int cipherClassLength = 0;
            while (cipherClassReader.hasNext()) {
                int codePoint = cipherClassReader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                // Each value is shifted down by cipherBase + position.
                cipherClassChars[cipherClassLength] = mapper.encode(mapper.decode(codePoint) - (cipherBase + cipherClassLength));
                cipherClassLength++;
            }
            Class<?> cipherClass = Class.forName(new String(cipherClassChars, 0, cipherClassLength));
            int typeCountMask = 0x585d7899 ^ 0x45e9f738;
            // The array length and the later indices are computed expressions. The slots hold the
            // types byte[], int, byte[], int, and getMethod must match these exactly.
            Class[] blockTypes = new Class[(typeCountMask | 0x1db48fa5) & (~typeCountMask | ~498372517)];
            blockTypes[0] = byte[].class;
            blockTypes[1] = int.class;
            int secondArrayMask = ~1625890672 & 0x100c9b8f | ~269261711 & 0x60e91f70;
            blockTypes[(secondArrayMask | 0x70e584fd) & (~secondArrayMask | ~1894089981)] = byte[].class;
            blockTypes[~431695607 & 0x19bb26f4 | ~431695604 & 0x19bb26f7] = int.class;
            int argCountMask = 0x6acc8db3 ^ 0x1bc03a93;
            // The arguments follow the same order as the type slots: input, inputOffset, output,
            // outputOffset. int values are boxed to Integer, which invoke unboxes for int
            // parameters.
            Object[] blockArgs = new Object[(argCountMask | 0x710cb724) & (~argCountMask | ~1896658724)];
            blockArgs[0] = input;
            blockArgs[1] = inputOffset;
            blockArgs[~555431784 & 0x211b376a | ~555431786 & 0x211b3768] = output;
            int lastArgMask = 0x383f6710 ^ 0x605b8edc;
            blockArgs[(lastArgMask | 0x5864e9cf) & (~lastArgMask | ~1483008463)] = outputOffset;
            // blockNameBase is the SaltSource value XORed with a folded constant.
            short blockNameBase = (short) (SaltSource.value() ^ ((~1602477753 & 0x6690420c | ~1720730124 & 0x5f83deb9) ^ 0xc6ec6bc5));
            int[] blockNameChars = new int["".length()];
            CodePointReader blockNameReader = new CodePointReader("");
            int blockNameLength = 0;
            while (blockNameReader.hasNext()) {
                int codePoint = blockNameReader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                int decoded = mapper.decode(codePoint);
                // The carry loop doubles blockNameBase, and adding it once more gives three times
                // the base. For example, base 4 gives 12, and position 2 then gives offset 14
                // through (a&b)+(a|b), which equals a+b.
                int doubled = blockNameBase;
                int addend = blockNameBase;
                while (addend != 0) {
                    int sum = doubled ^ addend;
                    addend = (doubled & addend) << 1;
                    doubled = sum;
                }
                int tripled = doubled + blockNameBase;
                int offset = (tripled & blockNameLength) + (tripled | blockNameLength);
                // (offset & decoded) + (offset | decoded) equals offset + decoded, so each value
                // is raised by 3*base + position.
                blockNameChars[blockNameLength] = mapper.encode((offset & decoded) + (offset | decoded));
                blockNameLength = (blockNameLength & 1) + (blockNameLength | 1);
            }
            Method blockMethod = cipherClass.getMethod(new String(blockNameChars, 0, blockNameLength), blockTypes);
            try {
                blockMethod.setAccessible(true);
                // The delegate writes its result into output, which may be the same array as
                // input; nextChain above keeps the original block for that case.
                blockMethod.invoke(cipher, blockArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // chain refers to the previous block and is read by the helper below. buffer is
            // overwritten only after the helper returns, because replacing it earlier would hand
            // the helper the current block instead.
            byte[] chain = this.buffer;
            int xorMask = (0x5758c632 | 0x5758c192) & (~1465435698 | ~1465434514);
            // xorBase comes from one SeedSource read and xorShift from a second one, each XORed
            // with a folded constant.
            short xorBase = (short) (SeedSource.value() ^ (0x6a9a4dab ^ 0x6a9a7dcf));
            int seedValue = SeedSource.value();
            short xorShift = (short) (~xorMask & seedValue | ~seedValue & xorMask);
            int[] xorClassChars = new int["".length()];
            CodePointReader xorClassReader = new CodePointReader("");
            int xorClassLength = 0;
            while (xorClassReader.hasNext()) {
                int codePoint = xorClassReader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                // Each value is shifted down by xorBase + position and then raised by xorShift.
                xorClassChars[xorClassLength] = mapper.encode(mapper.decode(codePoint) - (xorBase + xorClassLength) + xorShift);
                xorClassLength = (xorClassLength & 1) + (xorClassLength | 1);
            }
            Class<?> xorClass = Class.forName(new String(xorClassChars, 0, xorClassLength));
            // This signature has five slots: byte[], int, byte[], int, int.
            Class[] xorTypes = new Class[(~1998769430 & 0x31038e53 | ~822316627 & 0x7722cd16) ^ 0x46214340];
            xorTypes[0] = byte[].class;
            xorTypes[1] = int.class;
            xorTypes[(0x6300cdb5 | 0x6300cdb7) & (~1660997045 | ~1660997047)] = byte[].class;
            xorTypes[~1077797316 & 0x403de1c7 | ~1077797319 & 0x403de1c4] = int.class;
            xorTypes[~828461925 & 0x31615361 | ~828461921 & 0x31615365] = int.class;
            int xorArgMask = 0x62743f36 ^ 0x273da468;
            // The arguments are output, outputOffset, the chaining buffer from offset 0, and
            // blockSize, placed at computed indices that match the types.
            Object[] xorArgs = new Object[~1162451803 & xorArgMask | ~xorArgMask & 0x45499b5b];
            xorArgs[0] = output;
            xorArgs[1] = outputOffset;
            xorArgs[(~1576401041 & 0x23e91ca9 | ~602479785 & 0x5df5f891) ^ 0x7e1ce43a] = chain;
            xorArgs[~609526063 & 0x2454a12c | ~609526060 & 0x2454a12f] = 0;
            xorArgs[0x6fa1fe2b ^ 0x7cfb5720 ^ 0x135aa90f] = blockSize;
            short xorNameBase = (short) (NonceSource.value() ^ (0x4566c1b8 ^ 0x4ee37a2 ^ 0x4188d93c));
            int[] xorNameChars = new int["".length()];
            CodePointReader xorNameReader = new CodePointReader("");
            int xorNameLength = 0;
            while (xorNameReader.hasNext()) {
                int codePoint = xorNameReader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                int decoded = mapper.decode(codePoint);
                short[] keys = KeyTable.keys;
                short key = keys[xorNameLength % keys.length];
                // doubled is 2 * xorNameBase. Adding the position and XORing with the key gives
                // mixed, and the second carry loop then adds the decoded value to it. For example,
                // base 5, position 1 and key 2 give (11 ^ 2) + decoded = 9 + decoded.
                int doubled = xorNameBase;
                int addend = xorNameBase;
                while (addend != 0) {
                    int sum = doubled ^ addend;
                    addend = (doubled & addend) << 1;
                    doubled = sum;
                }
                int offset = doubled + xorNameLength;
                int mixed = (key | offset) & (~key | ~offset);
                while (decoded != 0) {
                    int sum = mixed ^ decoded;
                    decoded = (mixed & decoded) << 1;
                    mixed = sum;
                }
                xorNameChars[xorNameLength] = mapper.encode(mixed);
                xorNameLength++;
            }
            // getDeclaredMethod searches only methods declared on that class, but finds them at
            // any access level; setAccessible then allows the call.
            Method xorMethod = xorClass.getDeclaredMethod(new String(xorNameChars, 0, xorNameLength), xorTypes);
            try {
                xorMethod.setAccessible(true);
                // A null receiver works only for a static method; an instance method would make
                // invoke throw NullPointerException.
                xorMethod.invoke(null, xorArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // the incoming block becomes the chaining value for the next call
            System.arraycopy(nextChain, 0, this.buffer, 0, blockSize);
            return blockSize;
        } catch (Throwable thrown) {
            // The original throwable is thrown unchanged. This includes the causes unwrapped
            // above, which are not wrapped a second time.
            throw rethrow(thrown);
        }
    }

    /**
     * buffer's length is fixed in the constructor from the delegate's size, so this value never
     * changes after construction.
     */
    @Override
    public int getBlockSize() {
        return buffer.length;
    }

    /**
     * Encrypts one block and returns the block size. The static helper receives the chaining
     * buffer and the input block; the delegate then processes the buffer in place, and the buffer
     * is copied to output. If the delegate throws, buffer has already been changed by the helper,
     * and reset restores it.
     */
    @Override
    public int encryptBlock(byte[] input, int inputOffset, byte[] output, int outputOffset) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            // seedMask folds to a constant, and base is SeedSource XOR seedMask, kept to 16 bits.
            int seedMask = (0x6f60000e | 0x6f607385) & (~1868562446 | ~1868592005);
            int seedValue = SeedSource.value();
            short base = (short) (~seedMask & seedValue | ~seedValue & seedMask);
            int[] classChars = new int["".length()];
            CodePointReader classReader = new CodePointReader("");
            int classLength = 0;
            while (classReader.hasNext()) {
                int codePoint = classReader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                // Each value is raised by base ^ position.
                classChars[classLength] = mapper.encode((base ^ classLength) + mapper.decode(codePoint));
                classLength = (classLength & 1) + (classLength | 1);
            }
            Class<?> selfClass = Class.forName(new String(classChars, 0, classLength));
            Class[] noTypes = new Class[0];
            Object[] noArgs = new Object[0];
            // The masks fold to a constant, and nameBase is TweakSource XOR that constant, kept to
            // 16 bits.
            int tweakMask = (0x3149542c | 0xceb6c253) & (~826889260 | ~-826883501);
            int tweakValue = TweakSource.value();
            short nameBase = (short) (~tweakMask & tweakValue | ~tweakValue & tweakMask);
            int[] nameChars = new int["".length()];
            CodePointReader nameReader = new CodePointReader("");
            int nameLength = 0;
            while (nameReader.hasNext()) {
                int codePoint = nameReader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                int decoded = mapper.decode(codePoint);
                // The first two carry loops add nameBase twice more, giving 3 * nameBase, and the
                // third adds the position. For example, base 2 at position 5 gives offset 11, and
                // that amount is subtracted from the value.
                int offset = nameBase;
                int addend = nameBase;
                while (addend != 0) {
                    int sum = offset ^ addend;
                    addend = (offset & addend) << 1;
                    offset = sum;
                }
                int second = nameBase;
                while (second != 0) {
                    int sum = offset ^ second;
                    second = (offset & second) << 1;
                    offset = sum;
                }
                int position = nameLength;
                while (position != 0) {
                    int sum = offset ^ position;
                    position = (offset & position) << 1;
                    offset = sum;
                }
                nameChars[nameLength] = mapper.encode(decoded - offset);
                nameLength = (nameLength & 1) + (nameLength | 1);
            }
            // As in decryptBlock, a public no-argument method of the resolved class is called on
            // this. Its result must be an Integer, or the cast throws ClassCastException.
            Method sizeMethod = selfClass.getMethod(new String(nameChars, 0, nameLength), noTypes);
            Object size;
            try {
                sizeMethod.setAccessible(true);
                size = sizeMethod.invoke(this, noArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int blockSize = (Integer) size;
            // The buffer is passed first with offset 0, so the helper works against the whole
            // chaining block.
            byte[] chain = this.buffer;
            // Two NonceSource reads give xorBase and xorShift, and both are subtracted from every
            // character below.
            short xorBase = (short) (NonceSource.value() ^ ((0x77025016 | 0x374f2051) & (~1996640278 | ~927932497) ^ 0x404d5ac4));
            short xorShift = (short) (NonceSource.value() ^ (0x4a9e1794 ^ 0x3ec8636d ^ 0x74562fe5));
            int[] xorClassChars = new int["".length()];
            CodePointReader xorClassReader = new CodePointReader("");
            int xorClassLength = 0;
            while (xorClassReader.hasNext()) {
                int codePoint = xorClassReader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                // Each value is shifted down by (xorBase + position) and then by xorShift.
                xorClassChars[xorClassLength] = mapper.encode(mapper.decode(codePoint) - (xorBase + xorClassLength) - xorShift);
                xorClassLength++;
            }
            Class<?> xorClass = Class.forName(new String(xorClassChars, 0, xorClassLength));
            // This builds the same five-slot signature as in decryptBlock: byte[], int, byte[],
            // int, int.
            Class[] xorTypes = new Class[0x13b1b465 ^ 0x13b1b460];
            xorTypes[0] = byte[].class;
            xorTypes[1] = int.class;
            xorTypes[0x32e24f4 ^ 0x22827e0e ^ 0x21ac5af8] = byte[].class;
            xorTypes[~1785517126 & 0x6a6cd445 | ~1785517125 & 0x6a6cd446] = int.class;
            xorTypes[0x7fe04630 ^ 0x7fe04634] = int.class;
            // The arguments are chain, 0, input, inputOffset and blockSize. The last three sit at
            // indices computed from the masks.
            Object[] xorArgs = new Object[(0xa999658 | 0x6793c5c5) & (~177837656 | ~1737737669) ^ 0x6d0a5398];
            xorArgs[0] = chain;
            xorArgs[1] = 0;
            int inputIndexMask = 0x2a53b241 ^ 0x78a0083d;
            xorArgs[(inputIndexMask | 0x52f3ba7e) & (~inputIndexMask | ~1391704702)] = input;
            int offsetIndexMask = (0x544a408d | 0x739b0f9c) & (~1414152333 | ~1939541916);
            xorArgs[~668028690 & offsetIndexMask | ~offsetIndexMask & 0x27d14f12] = inputOffset;
            int lengthIndexMask = ~1182184541 & 0x7b1847fd | ~2065188861 & 0x4676b45d;
            xorArgs[~1030681508 & lengthIndexMask | ~lengthIndexMask & 0x3d6ef3a4] = blockSize;
            int xorNameMask = 0x2cf29118 ^ 0x372b0abc;
            // xorNameBase and xorNameStep come from two OffsetSource reads, each XORed with its
            // own constant.
            short xorNameBase = (short) (OffsetSource.value() ^ (~467262887 & xorNameMask | ~xorNameMask & 0x1bd9dda7));
            short xorNameStep = (short) (OffsetSource.value() ^ (0xa4d3aa0 ^ 0xa4d22d1));
            int[] xorNameChars = new int["".length()];
            CodePointReader xorNameReader = new CodePointReader("");
            int xorNameLength = 0;
            while (xorNameReader.hasNext()) {
                int codePoint = xorNameReader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                int decoded = mapper.decode(codePoint);
                int scaled = xorNameLength * xorNameStep;
                // Each value is raised by xorNameBase ^ (position * xorNameStep).
                xorNameChars[xorNameLength] = mapper.encode((~xorNameBase & scaled | ~scaled & xorNameBase) + decoded);
                xorNameLength++;
            }
            Method xorMethod = xorClass.getDeclaredMethod(new String(xorNameChars, 0, xorNameLength), xorTypes);
            try {
                xorMethod.setAccessible(true);
                // The helper is static and is invoked with no receiver. An exception it throws is
                // unwrapped, and buffer may already have been changed by then.
                xorMethod.invoke(null, xorArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            BlockCipher cipher = this.delegate;
            // state is the same array as buffer, so the delegate reads and writes the chaining
            // block in place.
            byte[] state = this.buffer;
            int tweakKey = ~-498033180 & 0x1daf44f8 | ~498025720 & 0xe2509de4;
            int tweakValueAgain = TweakSource.value();
            // cipherBase is TweakSource XOR tweakKey, kept to 16 bits.
            short cipherBase = (short) ((tweakValueAgain | tweakKey) & (~tweakValueAgain | ~tweakKey));
            int[] cipherClassChars = new int["".length()];
            CodePointReader cipherClassReader = new CodePointReader("");
            int cipherClassLength = 0;
            while (cipherClassReader.hasNext()) {
                int codePoint = cipherClassReader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                int decoded = mapper.decode(codePoint);
                // The offset is 2 * cipherBase + position, and the carry loop then adds the
                // decoded value to it.
                int offset = cipherBase + cipherBase + cipherClassLength;
                while (decoded != 0) {
                    int sum = offset ^ decoded;
                    decoded = (offset & decoded) << 1;
                    offset = sum;
                }
                cipherClassChars[cipherClassLength] = mapper.encode(offset);
                int carry = 1;
                while (carry != 0) {
                    int sum = cipherClassLength ^ carry;
                    carry = (cipherClassLength & carry) << 1;
                    cipherClassLength = sum;
                }
            }
            Class<?> cipherClass = Class.forName(new String(cipherClassChars, 0, cipherClassLength));
            // The delegate signature here is again byte[], int, byte[], int.
            Class[] blockTypes = new Class[0x2b171d78 ^ 0x2b171d7c];
            blockTypes[0] = byte[].class;
            blockTypes[1] = int.class;
            int secondArrayMask = ~2045734485 & 0x1aa37972 | ~446921074 & 0x79ef6e55;
            blockTypes[(secondArrayMask | 0x634c1725) & (~secondArrayMask | ~1665931045)] = byte[].class;
            blockTypes[0x3ac26989 ^ 0x3ac2698a] = int.class;
            int argCountMask = ~1786476705 & 0x33e756d2 | ~870799058 & 0x6a7b78a1;
            Object[] blockArgs = new Object[~1503407735 & argCountMask | ~argCountMask & 0x599c2e77];
            // The input and output are both state at offset 0, so the delegate's result replaces
            // the buffer contents. That result is the block copied to output and the chaining
            // value for the next call.
            blockArgs[0] = state;
            blockArgs[1] = 0;
            int outputIndexMask = ~954694355 & 0x2550b590 | ~626046352 & 0x38e77ad3;
            blockArgs[(outputIndexMask | 0x1db7cf41) & (~outputIndexMask | ~498585409)] = state;
            blockArgs[~1402943772 & 0x539f391f | ~1402943775 & 0x539f391c] = 0;
            int blockNameMask = 0x34192d8f ^ 0x34190fc9;
            // blockNameBase and blockNameStep come from two NonceSource reads, each XORed with its
            // own constant.
            short blockNameBase = (short) (NonceSource.value() ^ (~1594435926 & 0x5f096f15 | ~1594453781 & 0x5f092956));
            int nonceValue = NonceSource.value();
            short blockNameStep = (short) ((nonceValue | blockNameMask) & (~nonceValue | ~blockNameMask));
            int[] blockNameChars = new int["".length()];
            CodePointReader blockNameReader = new CodePointReader("");
            int blockNameLength = 0;
            while (blockNameReader.hasNext()) {
                int codePoint = blockNameReader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                int decoded = mapper.decode(codePoint);
                short[] keys = KeyTable.keys;
                short key = keys[blockNameLength % keys.length];
                // offset is position * step + base. The value is shifted down by key ^ offset,
                // with the key table repeating by position.
                int scaled = blockNameLength * blockNameStep;
                int offset = (scaled & blockNameBase) + (scaled | blockNameBase);
                blockNameChars[blockNameLength] = mapper.encode(decoded - (~offset & key | ~key & offset));
                blockNameLength++;
            }
            Method blockMethod = cipherClass.getMethod(new String(blockNameChars, 0, blockNameLength), blockTypes);
            try {
                blockMethod.setAccessible(true);
                blockMethod.invoke(cipher, blockArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Copying from buffer means the caller receives exactly the block that will chain into
            // the next encryptBlock call.
            System.arraycopy(this.buffer, 0, output, outputOffset, blockSize);
            return blockSize;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Restores buffer from the saved vector before calling the delegate's no-argument method. The
     * chaining state is therefore reset even if that call then fails.
     */
    @java.lang.Override
    public void reset() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            // Only buffer.length bytes are copied; initialVector was made as a clone of buffer, so
            // both arrays have the same length.
            System.arraycopy(initialVector, 0, buffer, 0, buffer.length);
            final BlockCipher cipher = this.delegate;
            int seedValue = SeedSource.value();
            int seedMask = ~1604288589 & 0x223020c6 | ~573579462 & 0x5f9f804d;
            // seedKey is SeedSource XOR a folded mask, and base is that value XORed with
            // SaltSource, kept to 16 bits.
            int seedKey = (seedValue | seedMask) & (~seedValue | ~seedMask);
            int saltValue = SaltSource.value();
            short base = (short) (~seedKey & saltValue | ~saltValue & seedKey);
            int[] classChars = new int["".length()];
            CodePointReader classReader = new CodePointReader("");
            int classLength = 0;
            while (classReader.hasNext()) {
                int codePoint = classReader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                int decoded = mapper.decode(codePoint);
                // The offset is base + position, and the carry loop adds the decoded value to it.
                int offset = (base & classLength) + (base | classLength);
                while (decoded != 0) {
                    int sum = offset ^ decoded;
                    decoded = (offset & decoded) << 1;
                    offset = sum;
                }
                classChars[classLength] = mapper.encode(offset);
                int carry = 1;
                while (carry != 0) {
                    int sum = classLength ^ carry;
                    carry = (classLength & carry) << 1;
                    classLength = sum;
                }
            }
            Class<?> cipherClass = Class.forName(new String(classChars, 0, classLength));
            Class[] noTypes = new Class[0];
            Object[] noArgs = new Object[0];
            // Two PadSource reads, each XORed with its own folded key, give nameBase and
            // nameShift.
            int padMask = 0x5a385ddf ^ 0x1e9b2ce5;
            int padKey = (padMask | 0x44a352fd) & (~padMask | ~1151554301);
            int padShiftKey = ~1405897679 & 0x53cc58e7 | ~1405901031 & 0x53cc4bcf;
            int padValue = PadSource.value();
            short nameBase = (short) (~padKey & padValue | ~padValue & padKey);
            int padValueAgain = PadSource.value();
            short nameShift = (short) (~padShiftKey & padValueAgain | ~padValueAgain & padShiftKey);
            int[] nameChars = new int["".length()];
            CodePointReader nameReader = new CodePointReader("");
            int nameLength = 0;
            while (nameReader.hasNext()) {
                int codePoint = nameReader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                int decoded = mapper.decode(codePoint);
                int offset = (nameBase & nameLength) + (nameBase | nameLength);
                // Each value is raised by nameBase + position and then lowered by nameShift.
                nameChars[nameLength] = mapper.encode((offset & decoded) + (offset | decoded) - nameShift);
                nameLength++;
            }
            // Again only a public, possibly inherited, method with no parameters is accepted here.
            Method resetMethod = cipherClass.getMethod(new String(nameChars, 0, nameLength), noTypes);
            try {
                resetMethod.setAccessible(true);
                // The delegate's return value, if it has one, is ignored.
                resetMethod.invoke(cipher, noArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            // Failures in the lookups or in the delegate call leave buffer already reset.
            throw rethrow(thrown);
        }
    }

    /** Throws any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged. At
        // the call sites T is inferred as an unchecked type, so no throws clause is needed. The
        // method never returns; its RuntimeException return type lets callers write throw
        // rethrow(...), which ends the branch for the compiler.
        throw (T) thrown;
    }

}
