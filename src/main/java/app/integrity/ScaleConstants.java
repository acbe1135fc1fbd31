/*
 * Holds a mutable static String and double, the double starting at 0.0.
 */
package app.integrity;

public class ScaleConstants {
	public static String scaleLabel = "";
	public static double scaleFactor = 0.0;
}
