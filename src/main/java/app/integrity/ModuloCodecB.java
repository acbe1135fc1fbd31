/*
 * A CharCipher that shifts values by 2048: decode subtracts it, and encode reduces the input
 * modulo a divisor built from constants, then adds 2048 back. isValid accepts a half-open range
 * whose bounds come from LowerBoundKey and UpperBoundKey.
 */
package app.integrity;

public final class ModuloCodecB extends CharCipher {

	private static final int OFFSET = 2048;

	private static final int LIMIT = 65536;

	private static final int MODULUS = 63488;

	private static int positiveModulo(final int value, final int divisor) {
		int bitcount = divisor;
		int mod = value % divisor;

		// Only a negative remainder needs the divisor added; e.g. -5 % 10 is -5 and becomes 5.
		if (mod < 0) {
			// adds the divisor without the + operator
			while (bitcount != 0) {
				final int remainder = mod & bitcount;
				mod ^= bitcount;
				bitcount = remainder << 1;
			}
		}

		return mod;
	}

	@Override
	public int decode(final int value) {
		// Adding 0xFFFFF800, which is -2048 in two's complement, through the carry loop subtracts
		// 2048.
		int bitcount = 0xFFFFF800;
		int dividend = value;

		while (bitcount != 0) {
			final int remainder = dividend & bitcount;
			dividend ^= bitcount;
			bitcount = remainder << 1;
		}

		return dividend;
	}

	@Override
	public int encode(final int value) {
		int mask = ~34412552 & 0x27aade0c | ~665509388 & 0x20d1808;
		int mod = positiveModulo(value, (mask | 0x25a73e04) & (~mask | ~631717380));

		// (a & b) + (a | b) equals a + b, so this is mod + 2048.
		return (mod & 0x800) + (mod | 0x800);
	}

	@Override
	public int getId() {
		int mask = 0x42139a08 ^ 0x5febdfda;

		return ~502840786 & mask | ~mask & 0x1df8bdd2;
	}

	@Override
	public boolean isValid(final int value) {
		if (value < (LowerBoundKey.value() ^ (0x6df4612d | 0xefa405af) & (~1844732205 | ~-274463313))) {
			return false;
		}
		return value < (UpperBoundKey.value() ^ (0x6b71f037 ^ 0xedbb9498));
	}

}
