/*
 * Produces a process-wide seed that is computed once and then cached. cachedSeed, cachedLongSeed
 * and seed share the initialized flag and seedCache, so whichever runs first fixes the value for
 * all of them; the int accessors return its low 32 bits. Initialization uses double-checked
 * locking on lock: a class lookup by name supplies the seed as its hash plus one, and if the
 * lookup throws, mixState runs ten times over the sixteen state words and its last result is kept.
 */
package app.integrity;

public class RuntimeEntropy
{
    /**
     * Sixteen words of mixing state with fixed starting values, addressed by index only through
     * stateWord and setStateWord.
     */
    private static long state0;
    private static long state1;
    private static long state2;
    private static long state3;
    private static long state4;
    private static long state5;
    private static long state6;
    private static long state7;
    private static long state8;
    private static long state9;
    private static long state10;
    private static long state11;
    private static long state12;
    private static long state13;
    private static long state14;
    private static long state15;
    /**
     * Set once seedCache holds a computed value; nothing shown resets it, so later calls skip the
     * lock.
     */
    private static boolean initialized;
    /**
     * Starts at 16, but every path that completes initialization overwrites it before any accessor
     * returns it.
     */
    private static long seedCache;
    /**
     * Cursor into the state words; mixState keeps it within 0..15.
     */
    private static int stateIndex;
    /**
     * Monitor for the one-time initialization, so only one thread computes the seed.
     */
    private static Object lock;
    
    static {
        RuntimeEntropy.state0 = 6136567437882841279L;
        RuntimeEntropy.state1 = 5676000596905109943L;
        RuntimeEntropy.state2 = 8076600276037495294L;
        RuntimeEntropy.state3 = 8207443192717964161L;
        RuntimeEntropy.state4 = 8220573039209874951L;
        RuntimeEntropy.state5 = 7811710680815793140L;
        RuntimeEntropy.state6 = 4943825402910462886L;
        RuntimeEntropy.state7 = 5948853015994276518L;
        RuntimeEntropy.state8 = 7814846372705064769L;
        RuntimeEntropy.state9 = 5628621476671847756L;
        RuntimeEntropy.state10 = 2564374818249650267L;
        RuntimeEntropy.state11 = 8256184698722983436L;
        RuntimeEntropy.state12 = 3366106173909066477L;
        RuntimeEntropy.state13 = 3783949631649316385L;
        RuntimeEntropy.state14 = 2174493312394618629L;
        RuntimeEntropy.state15 = 4433291886960360647L;
        RuntimeEntropy.initialized = false;
        RuntimeEntropy.seedCache = 16L;
        RuntimeEntropy.stateIndex = 0;
        RuntimeEntropy.lock = new Object();
    }
    
    public static int cachedSeed() {
        if (!RuntimeEntropy.initialized) {
            // The second check inside the lock stops a thread that waited here from recomputing
            // after another thread has finished.
            synchronized (RuntimeEntropy.lock) {
                if (!RuntimeEntropy.initialized) {
                    try {
                        RuntimeEntropy.seedCache = Class.forName("{}").hashCode() + 1;
                    }
                    catch (Exception ex) {
                        // Loops ten times (n from 0 to 9); only the last mixState result stays in
                        // seedCache, but every pass advances the state words.
                        long n = 0L;
                        while (n < 10L) {
                            RuntimeEntropy.seedCache = mixState();
                            long operand = 1L;
                            long n2 = n;
                            // n + 1 by carry propagation
                            while (operand != 0L) {
                                final long n3 = n2 ^ operand;
                                final long n4 = (n2 & operand) << 1;
                                n2 = n3;
                                operand = n4;
                            }
                            n = n2;
                        }
                    }
                    RuntimeEntropy.initialized = true;
                }
            }
        }
        // Narrowing keeps the low 32 bits, so a stored long of 0x100000005 comes back as 5.
        return (int)RuntimeEntropy.seedCache;
    }
    
    private static long mixState() {
        // Reads the current word, steps the cursor and mixes that word with the next one, storing
        // the result in the next slot so each call feeds the one after it.
        final long stateWord = stateWord(RuntimeEntropy.stateIndex);
        // Masking with 0xF wraps the cursor: from 15, (15 + 1) & 15 gives 0.
        RuntimeEntropy.stateIndex = (RuntimeEntropy.stateIndex + 1 & 0xF);
        final long stateWord2 = stateWord(RuntimeEntropy.stateIndex);
        // xorshift-style step over the 16-word state
        final long shifted = stateWord2 ^ (stateWord2 << 31);
        // Both >> shifts are signed, so a negative word fills the vacated high bits with ones.
        final long mixed = shifted ^ stateWord ^ (shifted >> 11) ^ (stateWord >> 30);
        setStateWord(RuntimeEntropy.stateIndex, mixed);
        final String status = String.valueOf(stateWord);
        if (RuntimeEntropy.lock.getClass() == RuntimeEntropy.class) {
            return 59835399333L;
        }
        try {
            // Multiplies the byte length of the old word's decimal text by a constant; if the
            // charset name is rejected, the catch uses the word just written instead.
            return status.getBytes(" ").length * 9513571251110L;
        }
        catch (Exception ex) {
            return stateWord(RuntimeEntropy.stateIndex) * 1181783497276652981L;
        }
    }
    
    private static long stateWord(final int n) {
        // Maps an index to its field; any index outside 0..15 yields 0, which mixState never
        // passes because of its mask.
        switch (n) {
            default: {
                return 0L;
            }
            case 0: {
                return RuntimeEntropy.state0;
            }
            case 1: {
                return RuntimeEntropy.state1;
            }
            case 2: {
                return RuntimeEntropy.state2;
            }
            case 3: {
                return RuntimeEntropy.state3;
            }
            case 4: {
                return RuntimeEntropy.state4;
            }
            case 5: {
                return RuntimeEntropy.state5;
            }
            case 6: {
                return RuntimeEntropy.state6;
            }
            case 7: {
                return RuntimeEntropy.state7;
            }
            case 8: {
                return RuntimeEntropy.state8;
            }
            case 9: {
                return RuntimeEntropy.state9;
            }
            case 10: {
                return RuntimeEntropy.state10;
            }
            case 11: {
                return RuntimeEntropy.state11;
            }
            case 12: {
                return RuntimeEntropy.state12;
            }
            case 13: {
                return RuntimeEntropy.state13;
            }
            case 14: {
                return RuntimeEntropy.state14;
            }
            case 15: {
                return RuntimeEntropy.state15;
            }
        }
    }
    
    public static long cachedLongSeed() {
        if (!RuntimeEntropy.initialized) {
            synchronized (RuntimeEntropy.lock) {
                if (!RuntimeEntropy.initialized) {
                    try {
                        final int hashCode = Class.forName("<>").hashCode();
                        // (h & 1) + (h | 1) equals h + 1: for h = 4 it is 0 + 5 = 5, for h = 5 it
                        // is 1 + 5 = 6; the sum is int arithmetic and wraps at Integer.MAX_VALUE.
                        RuntimeEntropy.seedCache = ((hashCode & 0x1) + (hashCode | 0x1));
                    }
                    catch (Exception ex) {
                        // The same increment trick on n, giving ten passes.
                        for (long n = 0L; n < 10L; n = (n & 1L) + (n | 1L)) {
                            RuntimeEntropy.seedCache = mixState();
                        }
                    }
                    RuntimeEntropy.initialized = true;
                }
            }
        }
        // Returns the full 64-bit value, unlike cachedSeed.
        return RuntimeEntropy.seedCache;
    }
    
    private static void setStateWord(final int n, final long state1) {
        // An index outside 0..15 matches no case, and the write is dropped.
        switch (n) {
            case 0: {
                RuntimeEntropy.state0 = state1;
                break;
            }
            case 1: {
                RuntimeEntropy.state1 = state1;
                break;
            }
            case 2: {
                RuntimeEntropy.state2 = state1;
                break;
            }
            case 3: {
                RuntimeEntropy.state3 = state1;
                break;
            }
            case 4: {
                RuntimeEntropy.state4 = state1;
                break;
            }
            case 5: {
                RuntimeEntropy.state5 = state1;
                break;
            }
            case 6: {
                RuntimeEntropy.state6 = state1;
                break;
            }
            case 7: {
                RuntimeEntropy.state7 = state1;
                break;
            }
            case 8: {
                RuntimeEntropy.state8 = state1;
                break;
            }
            case 9: {
                RuntimeEntropy.state9 = state1;
                break;
            }
            case 10: {
                RuntimeEntropy.state10 = state1;
                break;
            }
            case 11: {
                RuntimeEntropy.state11 = state1;
                break;
            }
            case 12: {
                RuntimeEntropy.state12 = state1;
                break;
            }
            case 13: {
                RuntimeEntropy.state13 = state1;
                break;
            }
            case 14: {
                RuntimeEntropy.state14 = state1;
                break;
            }
            case 15: {
                RuntimeEntropy.state15 = state1;
                break;
            }
        }
    }

    /**
     * Delegates to cachedSeed, so it returns the same one-time value.
     */
    public static int seed() {
        return cachedSeed();
    }
}
