/*
 * Wraps a Runnable so that it runs under a given thread name and then puts back the thread's
 * previous name.
 */
package unnamed;

import android.text.TextUtils;

public class ThreadNameRunnable implements Runnable {

    public int priority;
    public String originalThreadName;
    public Runnable target;
    public String threadName;

    // Runs the target under threadName, then restores the previous thread name.
    @Override
    public final void run() {
        // The thread is renamed only when a name is set and no earlier name is already saved.
        if (!TextUtils.isEmpty(this.threadName) && TextUtils.isEmpty(this.originalThreadName)) {
            this.originalThreadName = Thread.currentThread().getName();
            Thread.currentThread().setName(this.threadName);
        }
        this.target.run();
        if (!TextUtils.isEmpty(this.originalThreadName)) {
            Thread.currentThread().setName(this.originalThreadName);
            // Clearing the saved name lets the next run save the current name again.
            this.originalThreadName = null;
        }
    }
}
