/*
 * A Runnable whose run method does nothing when invoked.
 */
package unnamed;

public class NoOpRunnable implements Runnable {
    @Override // java.lang.Runnable
    public void run() {
    }
}
