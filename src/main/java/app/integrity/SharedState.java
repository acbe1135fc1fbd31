/*
 * Holds public static shared values: int and double counters starting at zero and a String label
 * set in the static initializer.
 */
package app.integrity;

public class SharedState
{
    public static int intCounter;
    public static String label;
    public static double doubleCounter;
    
    static {
        SharedState.intCounter = 0;
        SharedState.doubleCounter = 0.0;
        SharedState.label = "";
    }
}
