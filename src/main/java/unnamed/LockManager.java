package unnamed;

import android.os.SystemClock;

/**
 * The startup fence: lock holds the calling thread until unlock is called from another thread,
 * or until the given number of milliseconds has passed.
 */
public class LockManager {
    public static final LockManager instance = new LockManager();
    public boolean locked;

    public static LockManager getInstance() {
        return instance;
    }

    public synchronized void lock(int maxWaitMillis) {
        locked = true;
        long end = SystemClock.uptimeMillis() + maxWaitMillis;
        long left = maxWaitMillis;
        while (locked && left > 0) {
            try {
                wait(left);
            } catch (InterruptedException e) {
                break;
            }
            left = end - SystemClock.uptimeMillis();
        }
        locked = false;
    }

    public synchronized void unlock() {
        locked = false;
        notifyAll();
    }
}
