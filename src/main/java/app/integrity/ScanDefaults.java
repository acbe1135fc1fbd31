/*
 * Mutable static scale and label values shared across classes.
 */
package app.integrity;

public class ScanDefaults {

    public static double scale = 0.0;
    public static String label = "";
}
