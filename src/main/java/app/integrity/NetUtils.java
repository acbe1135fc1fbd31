/*
 * Static helpers used by the integrity checks. Several methods first rebuild strings at runtime
 * with a CodePointReader and CharCipher loop keyed from BaseKey, ShiftKey, SaltKey, MaskKey,
 * OffsetKey, PseudoRandom or KeyTable. They then use those strings as messages, separators or
 * arguments to SecurityUtils.invokeMethod. Other helpers scan a file for byte patterns, read
 * big-endian longs, parse length-prefixed certificate blocks, and collect port values from a text
 * table.
 */
package app.integrity;

import android.content.Context;
import android.util.Pair;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class NetUtils {

    public static void initDecodedHost() {
        int mask = 0x7b04cf0b ^ 0x1223fd4d ^ 0x69273e39;
        int seed = BaseKey.get();
        // ~m & s | ~s & m equals s ^ m; for example, s = 6 and m = 3 give 5. The low 16 bits
        // become the key.
        short key = (short) (~mask & seed | ~seed & mask);
        int[] codes = new int["".length()];
        CodePointReader source = new CodePointReader("");
        int count = 0;
        while (source.hasNext()) {
            int code = source.next();
            CharCipher charCipher = CharCipher.forCode(code);
            int decoded = charCipher.decode(code);
            // Uses the identity (a & b) + (a | b) == a + b. Here doubled is 2 * key, and shift is
            // 2 * key + count.
            int doubled = (key & key) + (key | key);
            int shift = (doubled & count) + (doubled | count);
            codes[count] = charCipher.encode((shift & decoded) + (shift | decoded));
            // The same identity, (count & 1) + (count | 1), is just count + 1.
            count = (count & 1) + (count | 1);
        }
        String first = new String(codes, 0, count);

        int shiftSeed = ShiftKey.get();
        int shiftMask = 0x66bf3a30 ^ 0x8b985b5c;
        int mixed = ~shiftMask & shiftSeed | ~shiftSeed & shiftMask;
        int mixSeed = ShiftKey.get();
        short secondKey = (short) (~mixed & mixSeed | ~mixSeed & mixed);
        short step = (short) (ShiftKey.get() ^ (~-1235404681 & 0x49a2c623 | ~1235404323 & 0xb65d3877));
        int[] secondCodes = new int["".length()];
        CodePointReader secondSource = new CodePointReader("");
        int secondCount = 0;
        while (secondSource.hasNext()) {
            int code = secondSource.next();
            CharCipher charCipher = CharCipher.forCode(code);
            int decoded = charCipher.decode(code);
            short[] table = KeyTable.values;
            short tableKey = table[secondCount % table.length];
            int sum = secondCount * step;
            int carry = secondKey;
            // Adds carry into sum without '+': XOR gives the bits with no carry, and AND shifted
            // left gives the carries, until no carry is left. For example, 3 and 1 go to (2, 2),
            // then (0, 4), then (4, 0), leaving 4.
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            // (t | s) & (~t | ~s) is t ^ s, so each code point is lowered by tableKey XOR (index *
            // step + secondKey). For example, t = 5 and s = 3 subtract 6.
            secondCodes[secondCount] = charCipher.encode(decoded - ((tableKey | sum) & (~tableKey | ~sum)));
            secondCount++;
        }
        SecurityUtils.invokeMethod(first, new String(secondCodes, 0, secondCount));
    }

    /**
     * Runs one Knuth–Morris–Pratt match per pattern over the next length bytes, read one at a time
     * from the file's current position. It returns the index of the first pattern that completes.
     * failureTables[k] must hold the border lengths for keys[k].pattern.
     */
    public static int matchFirstPattern(RandomAccessFile file, DigestKey[] keys, int[][] failureTables,
            long length) throws IOException {
        int keyCount = keys.length;
        int[] progressIndices = new int[keyCount]; // current match progress for each pattern

        for (long offset = 0L; offset < length; offset++) {
            int lastByte = file.read();

            for (int k = 0; k < keyCount; k++) {
                if (lastByte == keys[k].pattern[progressIndices[k]]) {
                    progressIndices[k] = progressIndices[k] + 1;

                    if (progressIndices[k] == keys[k].pattern.length) {
                        return k;
                    }
                } else if (progressIndices[k] != 0) {
                    // Falls back to the border length, and the k - 1 makes the loop retry the same
                    // pattern with the same byte. For example, with pattern ABAC and progress 3, a
                    // B mismatches C; if the table gives 1, the retry matches pattern[1] = B and
                    // progress becomes 2.
                    int fallback = failureTables[k][progressIndices[k] - 1];
                    progressIndices[k] = fallback;
                    k = k - 1;
                }
            }
        }
        // no pattern matched
        int seed = PseudoRandom.nextInt();
        // (s | c) & (~s | ~c) is s ^ c, so when nothing matched the caller gets
        // PseudoRandom.nextInt() XOR a constant, not a value chosen by the loop.
        return (seed | 0xf44566f2) & (~seed | ~-196778254);
    }

    public static Context getAppContext() {
        // FileHelper.touch() is called only while the holder is still null; the method then
        // returns whatever the holder contains.
        if (AppContextHolder.appContext == null) {
            FileHelper.touch();
        }
        return AppContextHolder.appContext;
    }

    public static RecordResult openSignedEntry(RandomAccessFile raf, int offset)
            throws IOException, DecodeException {
        // The pair gives a buffer (first) and a position in the file (second). Both are used to
        // reach and parse the entry below.
        Pair buffStartPair = ObfuscatedStrings.findZipEndRecordOrThrow(raf);
        ByteBuffer tail = (ByteBuffer) buffStartPair.first;
        long recordPosition = (Long) buffStartPair.second;

        // When SecurityUtils.hasMagicAt is true, the method never reaches the parsing steps and
        // throws a DecodeException whose message is built by the loop.
        if (SecurityUtils.hasMagicAt(raf, recordPosition)) {
            short key = (short) (BaseKey.get() ^ (0x7571132c ^ 0x75715a14));
            int[] codes = new int["".length()];
            CodePointReader source = new CodePointReader("");
            int count = 0;
            while (source.hasNext()) {
                int code = source.next();
                CharCipher charCipher = CharCipher.forCode(code);
                int decoded = charCipher.decode(code);
                int sum = key;
                int carry = count;
                while (carry != 0) {
                    int partial = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = partial;
                }
                // Each code point is raised by key + index, and the inner carry loop computes that
                // sum.
                codes[count] = charCipher.encode(sum + decoded);
                count = (count & 1) + (count | 1);
            }

            throw new DecodeException(new String(codes, 0, count));

        }

        long recordOffset = JarEntryVerifier.readVerifiedLong(tail, recordPosition);
        Pair entryPair = FileHelper.locateRecord(raf, recordOffset);

        return CertBundleParser.parseRecord((ByteBuffer) entryPair.first, (Long) entryPair.second, recordOffset,
                recordPosition, tail, offset);
    }

    public static long readLongBytes(byte[] bytes, int offset) {
        long value = 0L;
        // Reads 8 bytes big-endian starting at offset, so offset + 8 must not exceed the array
        // length. For example, bytes 00 00 00 00 00 00 01 02 give 0x0102 = 258.
        for (int i = 0; i < 8; i++) {
            value <<= 8;
            value |= (bytes[i + offset] & 0xff);
        }
        return value;
    }

    public static long readLongAt(ByteBuffer buffer) {
        SecurityUtils.checkByteOrder(buffer);
        // The byte order is checked first. The value is then read at 12 bytes past the buffer's
        // current position.
        return CertBundleParser.readLongAt(buffer, buffer.position() + 12);
    }

    /**
     * Reads a text table line by line. For each row it keeps only entries whose hex address is a
     * wildcard (any-local) address and whose second column parses to zero in both parts. Each kept
     * port, XORed with the port argument, is added to set. The table is skipped if filePath does
     * not exist.
     */
    public static void loadHostAddresses(Set set, String filePath, int port) {
        int baseMask = (0x27d3fef4 | 0x20121173) & (~668204788 | ~538055027);
        int keyMask = ~-130144637 & baseMask | ~baseMask & 0xf83e2683;
        int maskSeed = MaskKey.get();
        int offsetBase = (0x1a0a8bdb | 0xb7b03115) & (~436898779 | ~-1213189867);
        int offsetMask = ~offsetBase & maskSeed | ~maskSeed & offsetBase;
        int seed = PseudoRandom.nextInt();
        short key = (short) ((seed | keyMask) & (~seed | ~keyMask));
        int offsetSeed = PseudoRandom.nextInt();
        short offset = (short) ((offsetSeed | offsetMask) & (~offsetSeed | ~offsetMask));
        int[] codes = new int["".length()];
        CodePointReader source = new CodePointReader("");
        int count = 0;
        while (source.hasNext()) {
            int code = source.next();
            CharCipher charCipher = CharCipher.forCode(code);
            int decoded = charCipher.decode(code);
            int shift = key + count;
            // Each code point becomes decoded + key + index − offset; key and offset are
            // PseudoRandom values XORed with fixed masks.
            codes[count] = charCipher.encode((shift & decoded) + (shift | decoded) - offset);
            count = (count & 1) + (count | 1);
        }
        String split = new String(codes, 0, count);
        File file = new File(filePath);

        if (file.exists()) {
            try {
                BufferedReader lineReader = new BufferedReader(new FileReader(file));
                String line;

                while ((line = lineReader.readLine()) != null) {
                    String trimmed = line.trim();

                    int lineMask = ~2098784125 & 0x76aa326e | ~1990865518 & 0x7d18e77d;
                    int lineKeyMask = ~196256584 & lineMask | ~lineMask & 0xbb2a348;
                    int lineStepMask = (~943836592 & 0x11b88290 | ~297304720 & 0x3841cdb0) ^ 0x29f942e6;
                    int saltSeed = SaltKey.get();
                    // The row-skip prefix is rebuilt for every line; each code point is raised by
                    // tableKey XOR (2 * lineKey + index * lineStep).
                    short lineKey = (short) ((saltSeed | lineKeyMask) & (~saltSeed | ~lineKeyMask));
                    int stepSeed = SaltKey.get();
                    short lineStep = (short) ((stepSeed | lineStepMask) & (~stepSeed | ~lineStepMask));
                    int[] prefixCodes = new int["".length()];
                    CodePointReader prefixSource = new CodePointReader("");
                    int prefixCount = 0;
                    while (prefixSource.hasNext()) {
                        int code = prefixSource.next();
                        CharCipher charCipher = CharCipher.forCode(code);
                        int decoded = charCipher.decode(code);
                        short[] table = KeyTable.values;
                        short tableKey = table[prefixCount % table.length];
                        int sum = lineKey;
                        int carry = lineKey;
                        while (carry != 0) {
                            int partial = sum ^ carry;
                            carry = (sum & carry) << 1;
                            sum = partial;
                        }
                        int stepCarry = prefixCount * lineStep;
                        while (stepCarry != 0) {
                            int partial = sum ^ stepCarry;
                            stepCarry = (sum & stepCarry) << 1;
                            sum = partial;
                        }
                        int mixed = tableKey ^ sum;
                        prefixCodes[prefixCount] = charCipher.encode((mixed & decoded) + (mixed | decoded));
                        prefixCount++;
                    }
                    String ipTest = new String(prefixCodes, 0, prefixCount);

                    // Skips rows that start with the rebuilt prefix, and blank rows.
                    if (trimmed.startsWith(ipTest) || line.trim().length() == 0) {
                        continue;
                    }
                    String entry = line.trim();

                    short delimiterKey = (short) (ShiftKey.get() ^ (0x1850360c ^ 0xe7afd9c4));
                    int[] delimiterCodes = new int["".length()];
                    CodePointReader delimiterSource = new CodePointReader("");
                    int delimiterCount = 0;
                    while (delimiterSource.hasNext()) {
                        int code = delimiterSource.next();
                        CharCipher charCipher = CharCipher.forCode(code);
                        int decoded = charCipher.decode(code);
                        int sum = delimiterKey;
                        int carry = delimiterKey;
                        while (carry != 0) {
                            int partial = sum ^ carry;
                            carry = (sum & carry) << 1;
                            sum = partial;
                        }
                        delimiterCodes[delimiterCount] = charCipher.encode(
                                decoded - ((sum & delimiterCount) + (sum | delimiterCount)));
                        delimiterCount++;
                    }
                    String delimiter = new String(delimiterCodes, 0, delimiterCount);

                    String[] address = entry.split(delimiter);

                    // Fewer than two fields means there is no address column, so the row is
                    // skipped.
                    if (address.length <= 1) {
                        continue;
                    }

                    String[] ipRange = address[1].split(split);

                    // The address column must split into exactly two hex parts, an address and a
                    // port.
                    if (ipRange.length != 2) {
                        continue;
                    }

                    String[] ipParts = address[2].split(split);
                    int value;

                    try {
                        // A row is kept only if both parts of the third field parse as hex zero. A
                        // NumberFormatException skips the row through the catch below.
                        if (Integer.parseInt(ipParts[0], 16) != 0 || Integer.parseInt(ipParts[1], 16) != 0) {
                            continue;
                        }

                        // hex-encoded address; four-byte addresses are stored in reversed byte order
                        String hex = ipRange[0];
                        // Two hex digits make each byte. For example, 00000000 gives four zero
                        // bytes, which reversed are still 0.0.0.0.
                        byte[] bytes = new byte[hex.length() / 2];
                        for (int i = 0; i < hex.length(); i += 2) {
                            bytes[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                                    + Character.digit(hex.charAt(i + 1), 16));
                        }
                        if (bytes.length == 4) {
                            for (int i = 0; i < bytes.length / 2; i++) {
                                byte swap = bytes[i];
                                bytes[i] = bytes[bytes.length - i - 1];
                                bytes[bytes.length - i - 1] = swap;
                            }
                        }

                        // An address that is neither 4 nor 16 bytes makes getByAddress throw
                        // UnknownHostException, which is an IOException. It is caught by the outer
                        // handler and ends the whole scan.
                        if (!InetAddress.getByAddress(bytes).isAnyLocalAddress()) {
                            continue;
                        }

                        int parsed = Integer.parseInt(ipRange[1], 16);
                        // For example, a port of 1F90 parses to 8080; with a port argument of 0
                        // the set gets 8080, and with 8080 it gets 0.
                        value = parsed ^ port;
                    } catch (NumberFormatException fail) {
                        continue;
                    }

                    set.add(value);
                }
            } catch (IOException fail) {
            }
        }
    }

    public static void addElapsed(float elapsed) {
        // Zero and negative values leave the ratio unchanged.
        if (elapsed > 0) {
            float total = RapidClock.defaultRatio + elapsed;
            int seed = SeedProvider.getIntValue();
            // The total wraps modulo a float whose bits come from a SeedProvider value XORed with
            // a mask. Java's float % keeps the dividend's sign; for example, with a divisor of 10,
            // a total of 12.5 becomes 2.5.
            RapidClock.defaultRatio = total % Float.intBitsToFloat((seed | 0xa568c64a) & (~seed | ~-1519860150));
        }
    }

    public static X509Certificate[] parseCertificates(ByteBuffer buffer, CertificateFactory factory,
                                                      CertificateVersion version) throws IOException {
        // The first length-prefixed block of buffer holds the certificates. For the EXTENDED
        // version, two ints are skipped next, then another prefixed block. This keeps buffer at
        // the same position for the caller in both versions.
        ByteBuffer curBuffer = ApkInspector.readLengthPrefixed(buffer);

        if (version == CertificateVersion.EXTENDED) {
            buffer.getInt();
            buffer.getInt();
        }

        ApkInspector.readLengthPrefixed(buffer);
        // The first prefixed block inside curBuffer is skipped; the next one is the list of
        // encoded certificates.
        ApkInspector.readLengthPrefixed(curBuffer);
        ByteBuffer certBuffer = ApkInspector.readLengthPrefixed(curBuffer);

        List<EncodedCertificateKey> encodedCerts = new ArrayList<>();
        int index = 0;

        while (certBuffer.hasRemaining()) {
            // The index is 1-based and counts the certificate being parsed, so the exception names
            // which entry failed.
            index++;
            byte[] certBytes = BinaryUtils.readByteArray(certBuffer);

            try {
                X509Certificate certificate = (X509Certificate) factory
                        .generateCertificate(new ByteArrayInputStream(certBytes));
                encodedCerts.add(new EncodedCertificateKey(certificate, certBytes));
            } catch (CertificateException e) {
                int mask = 0x5606c1bb ^ 0xa9f90bcf;
                int stepBase = (0x6681a54b | 0x600238c3) & (~1719772491 | ~1610758339);
                int seed = OffsetKey.get();
                short key = (short) ((seed | mask) & (~seed | ~mask));
                short step = (short) (OffsetKey.get() ^ (stepBase | 0xf97c0dc3) & (~stepBase | ~-109310525));
                int[] codes = new int["".length()];
                CodePointReader source = new CodePointReader("");
                int count = 0;
                while (source.hasNext()) {
                    int code = source.next();
                    CharCipher charCipher = CharCipher.forCode(code);
                    int decoded = charCipher.decode(code);
                    int shift = (key & count) + (key | count);
                    int sum = (shift & decoded) + (shift | decoded);
                    // Each code point is raised by key + index + step.
                    codes[count] = charCipher.encode((sum & step) + (sum | step));
                    count++;
                }
                String message = new String(codes, 0, count);

                throw new SecurityException(message + index, e);
            }
        }
        // Certificates keep their order in the block, and an empty list gives an empty array.
        return encodedCerts.toArray(new X509Certificate[encodedCerts.size()]);
    }

    public static boolean isDebugMode(int flag) {
        return false;
    }
}
