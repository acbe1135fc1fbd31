/*
 * Holds one mutable static double threshold, starting at 0.0, shared across the process.
 */
package app.integrity;

public class ThresholdHolder {
	public static double threshold = 0.0;
}
