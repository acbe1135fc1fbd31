package app.integrity;

/**
 * Holds process-wide mutable state with no synchronization. Writes on one thread may not be seen
 * promptly on another.
 */
public class SharedText {
public static String sharedText = "";
}
