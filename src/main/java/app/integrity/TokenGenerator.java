/*
 * Produces pseudo-random ints and longs from a counter-based generator: four 32-bit seed words act
 * as a 128-bit counter. Each time the four buffered output words are used up, nextWord copies the
 * counter, advances it and scrambles the copy with ten rounds of mix. nextSeedA and nextSeedB
 * share one cached seedLong; each first tries to load a class by name and, if that throws, leaves
 * seedLong as the last of ten drawn longs and marks it seeded. seed() is nextSeedA.
 */
package app.integrity;

public class TokenGenerator {

    public static int nextSeedA() {
        if (!seeded) {
            synchronized (lock) {
                if (!seeded) {
                    try {
                        // When the class loads, seedLong becomes its hash code plus one and seeded
                        // stays false, so the next call repeats this lookup.
                        int hashCode = Class.forName("_=").hashCode();
                        seedLong = (hashCode & 1) + (hashCode | 1);
                    } catch (Exception ignored) {
                        for (long initialization = 0; initialization < 10; initialization++) {
                            seedLong = TokenGenerator.nextLong();
                        }
                        seeded = true;
                    }
                }
            }
        }
        return (int) seedLong;
    }

    public static long nextSeedB() {
        if (!seeded) {
            synchronized (lock) {
                if (!seeded) {
                    try {
                        int hashCode = Class.forName("!@").hashCode();
                        seedLong = (hashCode & 1) + (hashCode | 1);
                    } catch (Exception ignored) {
                        for (long initialization = 0; initialization < 10; initialization++) {
                            seedLong = TokenGenerator.nextLong();
                        }
                        seeded = true;
                    }
                }
            }
        }
        return seedLong;
    }

    static private void mix(int[] data) {
        int i;
        int[] multipliers1 = new int[]{1323038458, 1788940415};
        int[] multipliers2 = new int[]{-845247145, -766435501};
        // Each round r, from 1 to 10, uses multipliers1 times r as its round keys, with int
        // overflow wrapping.
        for (int i1 = 1; i1 <= 10; i1++) {
            int[] multipliers3 = new int[multipliers1.length];
            for (i = 0; i < multipliers1.length; i++) {
                multipliers3[i] = multipliers1[i] * i1;
            }
            int[] data2 = new int[4];
            data2[0] = multipliers2[0] * data[1];
            data2[2] = multipliers2[1] * data[3];
            // Words 0 and 2 take the low halves of the two products; words 3 and 1 take the high
            // halves XORed with a round key and the old words 0 and 2.
            data2[3] = multipliers3[0] ^ multiplyHigh(data[1], multipliers2[0]) ^ data[0];
            data2[1] = multipliers3[1] ^ multiplyHigh(data[3], multipliers2[1]) ^ data[2];
            System.arraycopy(data2, 0, data, 0, 4);
        }

    }

    static private int multiplyHigh(int x, int y) {
        // Signed product, so e.g. multiplyHigh(65536, 65536) is 1 and multiplyHigh(-1, 1) is -1.
        long mul = (long) x * (long) y;
        return (int) (mul >> 32);
    }

    static private int nextWord() {
        // outputIndex starts at 4, so the first call refills; the mixed block is the counter value
        // from before the increment.
        if (outputIndex > 3) {
            outputIndex = 0;
            System.arraycopy(seedWords, 0, TokenGenerator.outputWords, 0, 4);
            // The carry runs from word 3 up to word 0, so seedWords behaves as one 128-bit
            // counter.
            seedWords[3]++;
            if (seedWords[3] == 0) {
                seedWords[2]++;
                if (seedWords[2] == 0) {
                    seedWords[1]++;
                    if (seedWords[1] == 0) {
                        seedWords[0]++;
                    }
                }
            }
            mix(TokenGenerator.outputWords);
        }
        if(TokenGenerator.class.toString().equals("")){
            return TokenGenerator.outputWords[outputIndex];
        }

        return TokenGenerator.outputWords[outputIndex++];
    }

    static private long nextLong() {
        // high word from the first call, low word taken unsigned
        long word = (long) nextWord() << 32;
        return word | (nextWord() & 0xFFFFFFFFL);
    }

    /**
     * mix and nextWord copy exactly four words, so this size has to stay 4.
     */
    private static final int IV_SIZE = 4;
    private static int outputIndex;
    private static long seedLong;
    private static boolean seeded;
    private static Object lock;

    static {
        // Static blocks and field initializers run in textual order, so this runs before seedWords
        // and outputWords below are assigned.
        TokenGenerator.seeded = false;
        TokenGenerator.lock = new Object();
        outputIndex = 4;
        seedLong = 4L;
    }

    private static long seedA = 3664475322231934591L;
    private static long seedB = 1969732403043802382L;
    private static long seedC = 2966495076274526442L;
    private static long seedD = 1878139109000054664L;
    private static int[] seedWords = new int[]{(int) seedA, (int) seedB, (int) seedC, (int) seedD};
    private static int[] outputWords = new int[IV_SIZE];

    public static int seed() {
        return nextSeedA();
    }
}
