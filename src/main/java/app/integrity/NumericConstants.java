/*
 * Holds fixed numeric constants; only MAGIC_A and MAGIC_B are visible outside, and the private
 * constructor blocks instantiation.
 */
package app.integrity;

public final class NumericConstants {
	private NumericConstants() {
	}

	static final private long SEED_LONG_A = 2334950737559900225L;

	static final private long SEED_LONG_B = 3617552046287187010L;

	static final private int SHIFT = 32;

	static final public int MAGIC_A = -262969152;

	static final public int MAGIC_B = 1896449818;
}
