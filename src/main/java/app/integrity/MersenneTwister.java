/*
 * A static 64-bit twister-style generator whose table is seeded lazily from a fixed constant, with
 * two accessors sharing one cached seedValue. When their class lookup fails, they take the tenth
 * output of nextState and set initialized, after which both return that value.
 */
package app.integrity;

public class MersenneTwister {

    private static final int N = 312;
    private static final int M = 156;

    /**
     * As an int this is negative, so in the long ANDs below it sign-extends to cover bits 31
     * through 63.
     */
    private static final int UPPER_MASK = 0x80000000;
    private static final int LOWER_MASK = 0x7FFFFFFF;

    private static long seed = 2862573863683613646L;
    private static boolean initialized = false;
    private static long seedValue = 1L;

    private static Object lock = new Object();

    private static long[] mt = new long[N];
    // N + 1 means the table has not been seeded yet
    private static int mti = N + 1;

    /**
     * Indexed by y's low bit: 0 adds nothing, and 1 XORs in the other constant.
     */
    private static final long[] array = {0L, -5403634167711393303L};


    public static int getSeedInt(){
        if(!initialized){
            synchronized (lock){
                if(!initialized){
                    try {
                        // On success initialized stays false, so each call repeats the lookup.
                        seedValue = Class.forName("$^").hashCode() + 1;
                    } catch (Exception e) {
                        for (long i = 0; i < 10; i++) {
                            seedValue = nextState();
                        }
                        initialized = true;
                    }
                }
            }
        }
        // Only the low 32 bits of the shared long survive.
        return (int) seedValue;
    }

    private static long nextState(){
        int kk;
        long y;

        if (mti >= N) {
            if (mti == N + 1) {
                mt[0] = seed;
                for (mti = 1; mti < N; mti++) {
                    // Each entry derives from the previous one, and the product wraps modulo 2^64.
                    mt[mti] = (mt[mti - 1] ^ (mt[mti - 1] >> 62)) * 6364136223846793005L + mti;
                }
            }
            // regenerate the whole table (shifts here are signed)
            for (kk = 0; kk < N - M; kk++) {
                y = (mt[kk] & UPPER_MASK) | (mt[kk + 1] & LOWER_MASK);
                mt[kk] = mt[kk + M] ^ (y >> 1) ^ array[(int) (y & 1L)];
            }
            // Here kk + M - N wraps to the front, reading entries the first loop already rewrote.
            while (kk < N - 1) {
                y = (mt[kk] & UPPER_MASK) | (mt[kk + 1] & LOWER_MASK);
                mt[kk] = mt[kk + (M - N)] ^ (y >> 1) ^ array[(int) (y & 1L)];
                kk++;
            }
            // The last entry pairs with the already regenerated mt[0].
            y = (mt[N - 1] & UPPER_MASK) | (mt[0] & LOWER_MASK);
            mt[N - 1] = mt[M - 1] ^ (y >> 1) ^ array[(int) (y & 1L)];
            mti = 0;
        }
        // The shifted, masked XORs scramble only the returned copy; the table entry is unchanged.
        y = mt[mti++];
        y ^= (y >> 29) & 0x5555555555555555L;
        y ^= (y << 17) & 0x71D67FFFEDA60000L;
        y ^= (y << 37) & 0xFFF7EEE000000000L;
        y ^= (y >> 43);
        if (MersenneTwister.class.isInstance(lock.getClass())) {
            return y ^ (y >> 8);
        }
        return y;
    }

    public static long getSeedLong(){
        if(!initialized){
            synchronized (lock){
                if(!initialized){
                    try {
                        seedValue = Class.forName(".&/)").hashCode() + 1;
                    } catch (Exception e) {
                        for (long i = 0; i < 10; i++) {
                            seedValue = nextState();
                        }
                        initialized = true;
                    }
                }
            }
        }
        return seedValue;
    }

    public static int seed() {
        return getSeedInt();
    }
}
