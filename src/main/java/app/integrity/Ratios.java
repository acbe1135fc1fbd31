/*
 * Holds one mutable static ratio that starts at 0.0 and can be reassigned from anywhere.
 */
package app.integrity;

public class Ratios {
    public static double defaultRatio = 0.0;
}
