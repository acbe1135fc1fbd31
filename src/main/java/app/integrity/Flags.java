/*
 * Defines three int constants, valued 0, 1 and 2, for use as flags.
 */
package app.integrity;

public class Flags {
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
    public static final int FLAG_ZERO = 0;
}
