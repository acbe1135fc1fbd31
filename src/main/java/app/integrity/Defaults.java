/*
 * Holds two mutable static defaults, a text and a scale starting at 0.0.
 */
package app.integrity;

public class Defaults {
    public static String defaultText = "";
    public static double defaultScale = 0.0;
}
