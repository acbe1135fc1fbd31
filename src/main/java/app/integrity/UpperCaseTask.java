/*
 * Runnable that stores ReflectiveRunner.token, upper-cased, into ReflectiveRunner.placeholder.
 */
package app.integrity;

public final class UpperCaseTask implements Runnable {

    @Override
    public void run() {
        ReflectiveRunner.placeholder = ReflectiveRunner.token.toUpperCase();
    }
}
