/*
 * Measures how regularly location updates arrive and reports two analytics traces. Each tryFinish
 * call feeds two stages: collectSample checks windows of five arrival times, and recordSample logs
 * up to 120 arrivals and counts two-second gaps. Timers and shutdown run as messages on a private
 * HandlerThread that changes the same fields tryFinish reads. When both stages are done, the
 * thread is quit.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.Date;

public class LocationCollector {
    public boolean statsDone;
    public boolean bufferFull;
    public int sampleCount;
    public long[] recentTimestamps;
    public int retryCount;
    public boolean retryAllowed;
    public boolean firstStageDone;
    public HandlerThread workerThread;
    public boolean finished;
    public int goodSampleCount;
    public int totalSampleCount;
    public int sampleIndex;
    public long[] sampleTimestamps;

    public Handler handler;

    public class LocationHandler extends Handler {
        public LocationHandler(Looper looper) {
            super(looper);
        }


        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: // 10 min
                    bufferFull = false;
                    retryAllowed = true;
                    break;
                case 2: // 2min
                    finishCollection();
                    break;
                case 3: // finish
                    releaseThread();
                    break;
            }
        }
    }

    public static class InstanceHolder {
        /**
         * Holder idiom: the collector, and with it the worker thread, is created when getInstance
         * first touches this class.
         */
        public static LocationCollector instance = new LocationCollector();
    }

    public static LocationCollector getInstance() {
        return InstanceHolder.instance;
    }

    public void tryFinish() {
        if (!finished) {
            // Both stages must finish before message 3 is sent; finished stops any later call from
            // sending it twice.
            if (firstStageDone && statsDone) {
                finished = true;
                handler.sendEmptyMessage(3);
            } else {
                if (!firstStageDone) {
                    collectSample(); // stage 1
                }

                if (!statsDone) {
                    recordSample(); // stage 2
                }
            }
        }
    }

    public final void collectSample() {
        // While the window is full, one call per full window uses retryAllowed. The first three
        // such calls schedule a reset that reopens the window, and the fourth marks this stage
        // done, so four windows are checked in all.
        if (bufferFull) {
            if (retryAllowed) {
                retryAllowed = false;
                if (retryCount < 3) {
                    retryCount++;
                    handler.sendEmptyMessageDelayed(1, 600000L); // 10 min
                } else {
                    firstStageDone = true;
                }
            }
        } else if (sampleCount >= 5) {
            bufferFull = true;
            long timeSpan = recentTimestamps[4] - recentTimestamps[0];
            // Five timestamps spanning 8000 ms give 8000 / 1000 / 5 = 1.6 seconds, above the
            // threshold, so the trace is sent.
            float avgInterval = timeSpan / 1000.0f / 5.0f;
            if (avgInterval > 1.5f) { // 平均间隔超过1.5秒时上报
                reportSampleTrace();
            }
            sampleCount = 0;
        } else {
            // Fills slots 0 to 4; the sixth call evaluates the window and stores nothing.
            recentTimestamps[sampleCount++] = System.currentTimeMillis();
        }
    }

    public final void reportSampleTrace() {
        String traceStr = String.format("[100000045][6][%d][%d][%d][%d][%d][%d]", FuncConfig.getInstance().getLocationInterval(),
                recentTimestamps[0], recentTimestamps[1], recentTimestamps[2], recentTimestamps[3], recentTimestamps[4]);
        Analytics.report("AUTO_GPS", 100000045, traceStr, 1);
    }

    public final void releaseThread() {
        workerThread.quit();
        handler = null;
        workerThread = null;
    }


    public LocationCollector() {
        sampleTimestamps = new long[120];
        recentTimestamps = new long[5];
        retryAllowed = true;
        workerThread = new HandlerThread("LocationCollection");
        workerThread.start();
        handler = new LocationHandler(workerThread.getLooper());
    }

    public final void finishCollection() {
        statsDone = true;
        float rate1 = totalSampleCount > 0 ? (float) goodSampleCount / totalSampleCount : 0.0f;
        // rate2 exceeds 0.3 only while sampleIndex is at most 82: 82 gives 37/120 ≈ 0.31, while 83
        // gives exactly 0.3.
        float rate2 = (120 - sampleIndex - 1.0f) / 120.0f;
        if (rate1 > 0.8f && rate2 > 0.3f) {
            reportQualityStats();
        }

    }

    public final void reportQualityStats() {
        String logStr = String.format("[100000044][5][%d][%d][%d][%d][%s]", goodSampleCount, totalSampleCount, sampleIndex, 120, "");
        Analytics.report("AUTO_GPS", 100000044, logStr, 1);
    }

    public final void recordSample() {
        // Index 120 means the array is full, so the stage ends here.
        if (sampleIndex >= 120) {
            finishCollection();
        } else {
            if (sampleIndex == 0) {
                // The first sample arms the timer that ends this stage even if fewer than 120
                // samples arrive.
                handler.sendEmptyMessageDelayed(2, 120500L); // finish
            }

            Date date = new Date(System.currentTimeMillis());
            sampleTimestamps[sampleIndex] = date.getTime();
            if (sampleIndex > 0) {
                // Truncated seconds: a 2500 ms gap counts as 2 (good), 3100 ms as 3 (total only),
                // and 1900 ms as 1 (ignored).
                int diffTs = (int) ((sampleTimestamps[sampleIndex] - sampleTimestamps[sampleIndex - 1]) / 1000);
                if (diffTs > 2) {
                    totalSampleCount++;
                } else if (diffTs == 2) {
                    goodSampleCount++;
                    totalSampleCount++;
                }
            }

            sampleIndex++;
        }
    }
}
