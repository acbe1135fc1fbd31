/*
 * Holds one mutable static double, starting at 0.0, that any code can overwrite.
 */
package app.integrity;

public class RateHolder {
	public static double ratio = 0.0;
}
