/*
 * Holds twenty int constants whose values run one apart in field order; the private constructor
 * keeps the class from being instantiated.
 */
package app.integrity;

public final class DrawableIds {

	private DrawableIds() {
	}

	/**
	 * The base value; each later field adds one, so drawableFifth is 2130837504 + 4 = 2130837508.
	 */
	public static final int drawableFirst = 2130837504;

	public static final int drawableSecond = 2130837505;

	public static final int drawableThird = 2130837506;

	public static final int drawableFourth = 2130837507;

	public static final int drawableFifth = 2130837508;

	public static final int drawableSixth = 2130837509;

	public static final int drawableSeventh = 2130837510;

	public static final int drawableEighth = 2130837511;

	public static final int drawableNinth = 2130837512;

	public static final int drawableTenth = 2130837513;

	public static final int drawableEleventh = 2130837514;

	public static final int drawableTwelfth = 2130837515;

	public static final int drawableThirteenth = 2130837516;

	public static final int drawableFourteenth = 2130837517;

	public static final int drawableFifteenth = 2130837518;

	public static final int drawableSixteenth = 2130837519;

	public static final int drawableSeventeenth = 2130837520;

	public static final int drawableEighteenth = 2130837521;

	public static final int drawableNineteenth = 2130837522;

	/**
	 * The last value, drawableFirst + 19 = 2130837523.
	 */
	public static final int drawableTwentieth = 2130837523;
}
