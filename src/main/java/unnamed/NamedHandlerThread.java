package unnamed;

import android.os.HandlerThread;

/**
 * Handy class for starting a new thread that has a looper. The looper can then be
 * used to create handler classes. Note that start() must still be called.
 */
public class NamedHandlerThread extends HandlerThread {
    /**
     * The name identifies the thread; no looper exists until start() has run.
     */
    public NamedHandlerThread(String name) {
        super(name);
    }
}
