/*
 * Holds two mutable static fields, a double starting at zero and a String.
 */
package app.integrity;

public class Defaults2
{
	public static double value = 0;
	public static String name = "";
}
