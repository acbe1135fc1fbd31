/*
 * Holds one shared, mutable static integer that starts at zero.
 */
package app.integrity;

public class Counter {

    public static int count = 0;
}
