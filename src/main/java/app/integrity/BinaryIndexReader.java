package app.integrity;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Map;
import java.util.TreeMap;

public class BinaryIndexReader {

    private RandomAccessFile file;
    private boolean swapBytes;
    private boolean longOffsets;

    /**
     * Reads a 16-bit signed value (short)
     * <p>
     * Perform endianness swap if needed
     * 
     * @return 16-bit signed value
     * @throws IOException
     */
    private short readShort() throws IOException {
        short value = file.readShort();
        return (!swapBytes) ? swapShort(value) : value;
    }

    /**
     * Reads a 32-bit signed value (integer)
     * <p>
     * Perform endianness swap if needed
     * 
     * @return 32-bit signed value
     * @throws IOException
     */
    private int readInt() throws IOException {
        int value = file.readInt();
        return (!swapBytes) ? swapInt(value) : value;
    }

    /**
     * Swaps endianness (byte order)
     * 
     * @param value
     *            - original value
     * @return Bytes in swapped order
     */
    private short swapShort(short value) {
        return (short)((value << 8) | (((int)value >>> 8) & 0xFF));
    }

    /**
     * Checks header
     * 
     * @return True is header is OK
     * @throws IOException
     */
    private boolean checkHeader() throws IOException {
        int signatureLength = RuntimeEntropy.cachedSeed() ^ 0x52450f42;
        byte[] signature = new byte[signatureLength];
        int numRead = file.read(signature);
        if (numRead != signatureLength) {
            return false;
        }

        boolean valid = false;
        if (signature[0] == (ObfuscationSlots.getSeedHash() ^ (0x55372172 ^ 0xc3d24de7))
                && signature[1] == (TokenGenerator.nextSeedA() ^ (0x71c35593 ^ 0xd426d197))) {
            if (signature[XorShiftRandom.getHashSeed() ^ 0x82506c80] == (0x13a94704 ^ 0x13a94748)) {
                if (signature[MersenneTwister.getSeedInt() ^ 0x12d8ba25]
                        == (TokenGenerator.nextSeedA() ^ (0xc2071d5 ^ 0xa9c5f5d2))) {
                    valid = true;
                }
            }
        }
        return valid;
    }

    /**
     * Reads a 64-bit long
     * <p>
     * Perform endianness swap if needed
     * 
     * @return 64-bit signed value
     * @throws IOException
     */
    private long readLong() throws IOException {
        long value = file.readLong();
        return (!swapBytes) ? swapLong(value) : value;
    }

    /**
     * Reads up to @size bytes
     * 
     * @param size
     *            - number of bytes to read
     * @return Array of the read bytes
     * @throws IOException
     */
    private byte[] readBytes(int size) throws IOException {
        byte[] value = new byte[size];
        file.read(value);
        return value;
    }

    /**
     * Perform offset read (handles 32-bit offsets as well)
     * 
     * @return Offset value
     * @throws IOException
     */
    private long readOffset() throws IOException {
        return (longOffsets) ? readLong() : readInt();
    }

    /**
     * Swaps endianness (byte order)
     * 
     * @param value
     *            - original value
     * @return Bytes in swapped order
     */
    private int swapInt(int value) {
        int loweredHalf = swapShort((short)value) << 16;
        int upperHalf = swapShort((short)(value >>> 16));
        int retVal = loweredHalf | (upperHalf & (PseudoRandom.nextInt() ^ 0xbba66f2));
        return retVal;
    }

    /**
     * Swaps endianness (byte order)
     * 
     * @param value
     *            - original value
     * @return Bytes in swapped order
     */
    private long swapLong(long value) {
        long loweredHalf = swapInt((int)value);
        int shift = MersenneTwister.getSeedInt() ^ (0x11af5204 ^ 0x377e802);
        long upperHalf = swapInt((int)(value >>> shift));
        long maskKey = (0xffffffffffffffffL ^ 0x1a3dad8b553a05e2L) & 0xf34990102c0e9eb2L
                | ~-916042650060153166L & 0x1a3dad8b553a05e2L;
        long mask = SeedGenerator.getCachedSeed() ^ maskKey;
        long ret = (loweredHalf << shift) | (upperHalf & mask);
        return ret;
    }

    /**
     * Reads entries from file
     * 
     * @param input
     *            - Target file
     * @param patterns
     *            - Patterns to search for
     * @return Result of the first table that matched, or -1
     */
    public int readEntries(File input, DigestKey[] patterns) {
        try (RandomFile localFile = new RandomFile(input)) {
            file = localFile;

            if (!checkHeader()) {
                return -1;
            }

            // offset width and byte order
            longOffsets = (file.read() == 2);
            swapBytes = (file.read() == 2);

            // get version
            if (file.read() != 1) {
                return -1;
            }

            file.read();

            // skip rest of identification
            readBytes(8);

            // read header
            readShort();
            readShort();
            readBytes(4);

            readOffset();
            readOffset();
            long absoluteOffset = readOffset();
            readInt();

            readShort();
            readShort();
            readShort();
            readShort();

            short sectionCount = readShort();
            short stringTableIndex = readShort();

            file.seek(absoluteOffset);
            Map<Long, Long> tableLists = new TreeMap<>();
            for (int i = 0; i < sectionCount; i++) {
                readInt();
                int type = readInt();
                readOffset();
                readOffset();
                long tableOffset = readOffset();
                long tableLength = readOffset();
                readInt();
                readInt();
                readOffset();
                readOffset();

                // tables of type 3, except the one the header points to
                if (type == (0x357cc063 ^ 0x357cc060) && i != stringTableIndex) {
                    tableLists.put(tableOffset, tableLength);
                }
            }
            // build tables
            int[][] iatable = RepeatTableBuilder.buildRepeatTable(patterns);
            for (Map.Entry<Long, Long> entry : tableLists.entrySet()) {
                long offset = file.getFilePointer();
                file.seek(entry.getKey());
                int matched = NetUtils.matchFirstPattern(file, patterns, iatable, entry.getValue());
                if (matched != -1) {
                    return matched;
                }

                file.seek(offset);
            }

            return -1;

        } catch (Throwable ex) {
            return -1;
        } finally {
            file = null;
        }
    }
}
