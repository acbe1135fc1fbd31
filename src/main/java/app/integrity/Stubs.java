/*
 * Provides one static method with an empty body, so calling it has no effect.
 */
package app.integrity;

public class Stubs {
    public static void noOp() {
    }
}
