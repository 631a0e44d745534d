package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one-second tick that drives the Wi-Fi Direct countdowns, on the main thread. Its users
 * share it: stop() ends the tick only once the last listener has gone.
 */
public class P2pStateMonitor {
    public static volatile P2pStateMonitor instance;
    public final List<P2pStateListener> listeners = new CopyOnWriteArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean running = false;
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Posted first, so that a listener that stops or restarts the tick leaves one behind.
            handler.postDelayed(this, 1000L);
            for (P2pStateListener listener : listeners) {
                listener.onCountDown();
            }
        }
    };

    public interface P2pStateListener {
        void onCountDown();
    }

    public static P2pStateMonitor getInstance() {
        if (instance == null) {
            synchronized (P2pStateMonitor.class) {
                if (instance == null) {
                    instance = new P2pStateMonitor();
                }
            }
        }
        return instance;
    }

    public void addListener(P2pStateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(P2pStateListener listener) {
        listeners.remove(listener);
    }

    public synchronized void start() {
        if (!running) {
            running = true;
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, 1000L);
        }
    }

    public synchronized void stop() {
        if (running && listeners.isEmpty()) {
            running = false;
            handler.removeCallbacks(tick);
        }
    }
}
