/*
 * A CharCipher whose encode maps any int into 1..127 and whose decode subtracts one, so
 * encode(decode(v)) gives back v for v in 1..127.
 */
package app.integrity;

public final class ModuloCodecA extends CharCipher {

	private static final int OFFSET = 1;

	private static final int LIMIT = 128;

	private static final int MODULUS = 127;

	@Override
	public int decode(final int value) {
		return value - 0x1;
	}

	@Override
	public int encode(final int value) {
		int divisor = 127;
		int dividend = value;
		int bitcount = 1;
		int mod = dividend % divisor;

		// Java's % keeps the dividend's sign, so negatives are lifted into 0..126; e.g. -1 gives
		// 126, which the loop below turns into 127.
		if (mod < 0) {
			mod += divisor;
		}

		// adds one without the + operator
		while (bitcount != 0) {
			int carry = mod & bitcount;
			mod ^= bitcount;
			bitcount = carry << 1;
		}

		return mod;
	}

	@Override
	public int getId() {
		int seed = MersenneTwister.getSeedInt();
		int mask = (0x4b712837 | 0x59a9926e) & (~1265707063 | ~1504285294);

		// This is seed XOR mask, so the id changes with the MersenneTwister seed.
		return ~mask & seed | ~seed & mask;
	}

	@Override
	public boolean isValid(final int value) {
		int lowerBound = 1;
		int mask = ~72117644 & 0x75b80221 | ~1974993441 & 0x44c6d8c;
		int upperBound = (mask | 0x71f46f2d) & (~mask | ~1911844653);

		return value >= lowerBound && value < upperBound;
	}

}
