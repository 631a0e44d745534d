package unnamed;

import android.net.TrafficStats;
import android.os.Process;

/**
 * Counts the app's network traffic while the phone's network proxy is in use: start takes the
 * current counters as the base (mode 1 or 2 as the proxy state gives it), the counts are the bytes
 * since then, and stop ends the count.
 */
public class ConnectionMonitor {
    public static final ConnectionMonitor INSTANCE = new ConnectionMonitor();
    public int mode;
    public long rxBase;
    public long txBase;

    public static ConnectionMonitor get() {
        return INSTANCE;
    }

    public synchronized void start(int mode) {
        this.mode = mode;
        rxBase = TrafficStats.getUidRxBytes(Process.myUid());
        txBase = TrafficStats.getUidTxBytes(Process.myUid());
    }

    public synchronized void stop() {
        mode = 0;
    }

    public synchronized long getRxBytes() {
        return mode == 0 ? 0 : Math.max(0, TrafficStats.getUidRxBytes(Process.myUid()) - rxBase);
    }

    public synchronized long getTxBytes() {
        return mode == 0 ? 0 : Math.max(0, TrafficStats.getUidTxBytes(Process.myUid()) - txBase);
    }
}
