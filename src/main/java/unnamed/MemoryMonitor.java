/*
 * Provides one process-wide monitor that, once started, logs Dalvik, other and native PSS every
 * five seconds on a background thread that never ends. The holder class creates the instance on
 * the first getInstance call.
 */
package unnamed;

import android.os.Debug;

public class MemoryMonitor {
    public Thread thread;

    public static class Holder {
        public static final MemoryMonitor INSTANCE = new MemoryMonitor();

        public static MemoryMonitor getInstance() {
            return INSTANCE;
        }
    }

    public static MemoryMonitor getInstance() {
        return Holder.getInstance();
    }

    public void startMonitor() {
        // Later calls do nothing once the thread field is set.
        if (this.thread == null) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
                        Debug.getMemoryInfo(memoryInfo);
                        StringBuilder sb = new StringBuilder();
                        sb.append("dalvikPss: ");
                        // Debug.MemoryInfo reports PSS values in kilobytes.
                        sb.append(memoryInfo.dalvikPss);
                        sb.append(" OtherPss:");
                        sb.append(memoryInfo.otherPss);
                        sb.append(" NativePss:");
                        sb.append(memoryInfo.nativePss);
                        Logger.debug("memory", sb.toString(), new Object[0]);
                        // An interrupt during the sleep is swallowed, so the loop keeps running.
                        try {
                            Thread.sleep(5000L);
                        } catch (Exception e) {
                        }
                    }
                }
            });
            this.thread = thread;
            thread.start();
        }
    }
}
