/*
 * Holds one public static int counter that any caller reads or changes directly.
 */
package app.integrity;

public class ProgressCounter {
    public static int count = 0;
}
