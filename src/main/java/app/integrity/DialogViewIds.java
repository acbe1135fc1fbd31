/*
 * Holds eight int constants with consecutive values from 2131296256 to 2131296263; the private
 * constructor prevents instances.
 */
package app.integrity;

public final class DialogViewIds {

	private DialogViewIds() {
	}

	public static final int viewIdFirst = 2131296256;

	public static final int viewIdSecond = 2131296257;

	public static final int viewIdThird = 2131296258;

	public static final int viewIdFourth = 2131296259;

	public static final int viewIdFifth = 2131296260;

	public static final int viewIdSixth = 2131296261;

	public static final int viewIdSeventh = 2131296262;

	public static final int viewIdEighth = 2131296263;
}
