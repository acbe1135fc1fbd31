/*
 * Holds two public static counters, an int and a double, shared process-wide and starting at zero.
 */
package app.integrity;

public class SharedCounters
{
    public static int intCounter;
    public static double doubleCounter;
    
    static {
        SharedCounters.intCounter = 0;
        SharedCounters.doubleCounter = 0.0;
    }
}
