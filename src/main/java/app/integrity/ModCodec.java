/*
 * Maps integers into a band and back. encode takes the value modulo 1921, shifts negatives up by
 * 1921, then adds 127, leaving 0 as 0; decode subtracts 127 from any nonzero value.
 */
package app.integrity;

public final class ModCodec extends CharCipher {
	private static final int modulus = 1921;
	private static final int limit = 2048;
	private static final int mask = 127;

	@Override
	public int encode(final int value) {
		// Example: 2000 gives 79 + 127 = 206; -5 gives 1916 + 127 = 2043; any multiple of 1921
		// gives 0.
		int mod = value % modulus;
		if (mod == 0) return 0;
		else if (mod < 0) mod += modulus;
		return mod + mask;
	}

	@Override
	public int decode(final int value) {
		return value == 0 ? 0 : value - mask;
	}

	@Override
	public boolean isValid(final int value) {
		if (value >= 0) {
			if (value > 0 && value < (HashSeed.getCachedHash() ^ 0xbba998d)) {
				return false;
			}
			return value < (RangeSeed.getCachedHash() ^ 0xe7e8ce4a);
		}
		return false;
	}

	@Override
	public int getId() {
		return OffsetSeed.getCachedHash() ^ (0x6fc4ff57 ^ 0xca217c97);
	}
}
