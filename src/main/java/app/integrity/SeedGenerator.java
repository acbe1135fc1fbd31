/*
 * Supplies one cached 64-bit value. The first call tries a Class.forName lookup; if that throws,
 * it runs a golden-ratio increment and two multiply-xorshift rounds ten times and keeps the last
 * output. Double-checked locking on lock confines that work to one thread, and getCachedHash and
 * seed return the low 32 bits.
 */
package app.integrity;

public class SeedGenerator {
	private static long seed = 5909770044325899658L;
	private static boolean computed = false;
	private static long value = 1L;
	private static Object lock = new Object();

	private static long mix() {
		seed += 0x9E3779B97F4A7C15L;
		long tmp = seed;
		tmp ^= tmp >> 30;
		long product = 0xBF58476D1CE4E5B9L;
		long hashed = tmp;
		tmp = product * hashed;
		tmp ^= tmp >> 27;
		product = 0x94D049BB133111EBL;
		hashed = tmp;
		tmp = product * hashed;
		// The final shift, 25 or 31, depends on how many annotations SeedGenerator carries.
		return SeedGenerator.class.getAnnotations().length > 2 ? tmp ^ (tmp >> 25) : tmp ^ (tmp >> 31);
		
	}

	public static int getCachedHash() {
		if (!computed) {
			synchronized (lock) {
				if (!computed) {
					try {
						Class<?> clz = Class.forName("-");
						value = clz.hashCode() + 1;
					} catch (Exception exc) {
						for (int i = 0; i < 10; i++) {
							value = mix();
						}
						// computed is set only here, so a successful forName leaves it false and
						// the lookup reruns on the next call.
						computed = true;
					}
				}
			}
		}
		return (int) (value);
	}

	public static long getCachedSeed() {
		if (!computed) {
			synchronized (lock) {
				if (!computed) {
					try {
						Class<?> clz = Class.forName("..//)");
						int hashCode = clz.hashCode();
						value = hashCode + 1;
					} catch (Exception exc) {
						for (int i = 0; i < 10; i++) {
							value = mix();
						}
						computed = true;
					}
				}
			}
		}
		return value;
	}

    public static int seed() {
        return getCachedHash();
    }
}
