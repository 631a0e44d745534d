/*
 * Runs a periodic check on its own HandlerThread: while running, message 0 is handled every 10
 * seconds and rescheduled. Each tick either clears a non-zero lastPingTime or counts one more tick
 * where it stayed zero. setRunning starts the loop with a first tick after 10 seconds, or removes
 * the pending message. getInstance returns the single instance built when SingletonHolder is first
 * used.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public class AnrWatchdog {
    public long lastPingTime;
    public boolean running;
    public Handler handler;
    public static int anrCount = 0;

    public static class SingletonHolder {
        public static AnrWatchdog instance = new AnrWatchdog();

        public static AnrWatchdog get() {
            return instance;
        }
    }

    public AnrWatchdog() {
        HandlerThread anrThread = new HandlerThread("AutoMainAnr");
        anrThread.start();
        this.handler = new Handler(anrThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what != 0) {
                    return;
                }

                if (!AnrWatchdog.this.running) {
                    lastPingTime = 0L;
                    anrCount = 0;
                    return;
                }

                // Consecutive zero ticks count 1, 2, 3, 4, and the fourth resets the count to 0.
                // anrCount is static, so all instances share it.
                if (lastPingTime == 0L) {
                    ++anrCount;
                    if (anrCount > 3) {
                        lastPingTime = 0L;
                        anrCount = 0;
                    }
                } else {
                    lastPingTime = 0L;
                    anrCount = 0;
                }

                this.sendEmptyMessageDelayed(0, 10000L);
            }
        };
    }

    public static AnrWatchdog getInstance() {
        return SingletonHolder.get();
    }

    public void setRunning(boolean flag) {
        // Repeated calls with the same flag return here, so a second loop is not queued.
        if (this.running == flag) {
            return;
        }

        this.running = flag;
        if (flag) {
            if (this.handler != null) {
                this.handler.sendEmptyMessageDelayed(0, 10000L);
            }
        } else if (this.handler != null) {
            this.handler.removeMessages(0);
        }

    }
}
