/*
 * Supplies an int or long seed to other classes. nextInt, nextLong and seed() all share one seed
 * field and one initialized flag. On an uninitialized call, each method tries Class.forName on a
 * fixed name. If the lookup succeeds, seed becomes that class's hash plus one. If it throws, seed
 * becomes the tenth 64-bit output of an internal linear congruential generator and the flag is
 * set.
 */
package app.integrity;

public class PseudoRandom {

    /**
     * 64-bit generator state; each nextIntMix call replaces it with state * 6364136223846793005 +
     * (increment | 1), wrapping modulo 2^64.
     */
    private static long state = 4494318054982917532L;
    private static long increment = 1229194752327453014L;
    /**
     * Set only in the catch branches, so a lookup that succeeds leaves it false and the lookup
     * repeats on the next call.
     */
    private static boolean initialized = false;
    private static long seed = 2L;
    private static Object lock = new Object();

    public static int nextInt()
    {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    try {
                        int hash = Class.forName("(..//").hashCode();
                        // (hash & 1) + (hash | 1) equals hash + 1 for both parities: hash 6 gives
                        // 0 + 7 = 7, and hash 7 gives 1 + 7 = 8.
                        seed = (hash & 1) + (hash | 1);
                    } catch (Exception e) {
                        // Ten mixes advance the state twenty steps; only the last output is kept
                        // as the seed.
                        for (long l = 0;
                             l < 10;
                             l += 1) {
                            seed = nextLongMix();
                        }
                        initialized = true;
                    }
                }
            }
        }
        // Returns the low 32 bits of the shared seed; once seeded, repeated calls return the same
        // value.
        return (int) seed;
    }

    public static long nextLong()
    {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    try {
                        int hash = Class.forName(")(#").hashCode();
                        int
                                mask
                                =
                                0x01;
                        // adds one to hash using bit operations
                        while (mask != 0) {
                            int
                                    a
                                    =
                                    hash & mask;
                            hash = hash ^ mask;
                            mask = a << 1;
                        }
                        seed = hash;
                    } catch (Exception e) {
                        for (long l = 0;
                             l < 10;
                             l += 1) {
                            seed = nextLongMix();
                        }
                        initialized = true;
                    }
                }
            }
        }
        return seed;
    }

    private static long nextLongMix()
    {
        long
                first
                =
                (long) nextIntMix() << 32;
        long
                second
                =
                nextIntMix() & 0xFFFFFFFFL;
        // (first | second) - (first & second) is first XOR second. Because the two words occupy
        // separate halves, the result holds the first call's output in the high 32 bits and the
        // second's in the low 32.
        return
                (first | second) - (first & second);
    }

    // Advances the state and returns a rotated output word.
    private static int nextIntMix()
    {
        long a = state;
        long product = 6364136223846793005L * a;
        long
                inc_or_1
                =
                increment | 1L;
        // Adds inc_or_1 to product without using +. Each pass keeps the XOR as the partial sum and
        // shifts the carries left, stopping when no carry remains.
        while (inc_or_1 != 0) {
            long
                    c_xor_increment
                    =
                    product ^ inc_or_1;
            inc_or_1 = (product & inc_or_1) << 1;
            product = c_xor_increment;
        }
        // The output below is computed from the old state a, not the state just stored.
        state = product;
        int b = (int) ((a >>> 18 ^ a) >>> 27);
        // The top five bits of the old state give a rotation amount from 0 to 31.
        int rShift = (int) (a >>> 59);
        if (PseudoRandom.class.getMethods().length < 4) {
            long wide = rShift;
            rShift = (int) (wide + 94937813634376546L - (wide & 0x1514970416de362L));
        }
        int
                lShift
                =
                -rShift;
        // lShift + 31 - (lShift | 0x1f) equals lShift & 31, which is (-rShift) & 31, so the
        // expression rotates b right by rShift. For example, rShift 8 gives a left shift of 24;
        // rShift 0 gives 0 and returns b unchanged.
        return
                b >>> rShift | b << lShift + 31 - (lShift | 0x1f);
    }

    public static int seed() {
        return nextInt();
    }
}
