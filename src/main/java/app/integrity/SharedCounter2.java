package app.integrity;

/**
 * Holds a process-wide counter with no synchronization. Concurrent increments can be lost.
 */
public class SharedCounter2 {
public static int sharedCount = 0;
}
