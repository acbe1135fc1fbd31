/*
 * Holds one mutable static double, initialised to zero.
 */
package app.integrity;

public class Placeholder2
{
	public static double instance = 0.0;
}
