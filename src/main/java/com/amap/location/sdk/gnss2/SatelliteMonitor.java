/*
 * Diagnoses GNSS signal loss by logging satellite status, and optionally raw measurements, for a
 * limited window after start(). start() registers a status listener and, when enabled on API 26+,
 * a measurement callback, both on the handler's looper. It also schedules a ten-minute timeoutTask
 * that calls stop(). Status callbacks go to processSatellites, which counts satellites by signal
 * and constellation, logs the counts and, at most every two minutes, records and uploads
 * statistics. Measurement events go to onMeasurements, which logs counts and, under the shouldLog
 * limit, a detailed per-satellite dump. Both paths are throttled by logIntervalMs using their own
 * timestamps.
 */
package com.amap.location.sdk.gnss2;

import android.content.Context;
import android.location.GnssClock;
import android.location.GnssMeasurement;
import android.location.GnssMeasurementsEvent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.amap.location.common.log.Logger;
import com.amap.location.system.gps.GpsSatellite;
import com.amap.location.system.gps.GpsStatusListener;
import com.amap.location.system.gps.LocationSettings;

import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class SatelliteMonitor {

    /**
     * Shared by all instances and replaced through applyConfig. The keys map as follows: "gpc"
     * sets maxLogCount, "gpit" sets logIntervalMs, "gst" sets statusIntervalMs and "enable" sets
     * enabled.
     */
    public static int maxLogCount = 20;
    public static int logIntervalMs = 10000;
    public static int statusIntervalMs = 60 * 1000;
    public static boolean enabled = false;

    public boolean started = false;
    /**
     * Set on the first start() only when it is still 0. Within this class it is never cleared, so
     * the elapsed seconds in the start log keep growing across restarts.
     */
    public long lossStartMs;

    public long lastMeasurementLogMs;
    public long lastStatusLogMs;
    public long lastSatelliteLogMs;
    public long lastReportMs;

    public int logCount;

    /**
     * Posted by start() and removed by stop(), so a monitor left running stops itself after the
     * delay.
     */
    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            stop();
        }
    };

    public LocationSettings settings;

    public Handler handler;

    public SatelliteMonitor(Context context, Looper looper) {
        lossStartMs = 0;

        lastMeasurementLogMs = 0;
        lastStatusLogMs = 0;
        lastSatelliteLogMs = 0;
        lastReportMs = 0;

        handler = new Handler(looper);
        settings = LocationSettings.getInstance(context);

        // Below API 26 measurementCallback stays null. Every use of it is therefore guarded by the
        // same version check.
        if (Build.VERSION.SDK_INT >= 26) {
            measurementCallback = new GnssMeasurementsEvent.Callback() {
                @Override
                public void onGnssMeasurementsReceived(GnssMeasurementsEvent event) {
                    onMeasurements(event);
                }
            };
        }
    }

    public GpsStatusListener gpsListener = new GpsStatusListener() {
        @Override
        public void onFirstFix(int ttffMillis) {
        }

        @Override
        public void onStarted() {
        }

        @Override
        public void onStopped() {
        }

        @Override
        public void onGpsStatusListener(int event, int svCount, float used, List<GpsSatellite> satellites) {
            processSatellites(event, svCount, used, satellites);
        }
    };

    public GnssMeasurementsEvent.Callback measurementCallback;

    public static void applyConfig(JSONObject data) {
        if (data == null) {
            return;
        }

        try {
            // Each opt call falls back to the current value, so a missing key leaves that setting
            // unchanged.
            enabled = data.optBoolean("enable", enabled);

            maxLogCount = data.optInt("gpc", maxLogCount);
            logIntervalMs = data.optInt("gpit", logIntervalMs);
            statusIntervalMs = data.optInt("gst", statusIntervalMs);
        } catch (Throwable e) {
            Logger.logException(e);
        }
    }

    /**
     * Synchronized with stop() so that the started flag and the listener registration change
     * together. The module value is only written to the log.
     */
    public synchronized void start(int module) {
        if (started) {
            return;
        }

        if (lossStartMs == 0) {
            lossStartMs = System.currentTimeMillis();
        }

        boolean isOpen = settings.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // Logs whether the GPS provider is on, then (now - lossStartMs) / 1000 + 10 seconds, then
        // module. If start is called 20 s after lossStartMs, the log shows 30.
        Logger.logInfo("gnssloss", "gnss gpsloss info :" + (isOpen ? 1 : 0) + "," + ((System.currentTimeMillis() - lossStartMs) / 1000 + 10) + "," + module);
        // With GPS off it returns before setting started, so a later call tries again.
        if (!isOpen) {
            Logger.logInfo("gnssloss", "gps close");
            return;
        }

        try {
            settings.addGpsStatusListener(gpsListener, handler.getLooper());
            // The measurement callback is registered only when enabled is true at this moment.
            // stop() checks enabled again, so a config change in between can leave the two calls
            // unpaired.
            if (enabled && Build.VERSION.SDK_INT >= 26) {
                settings.registerGnssMeasurementsCallback(measurementCallback, handler.getLooper());
            }
        } catch (SecurityException e) {
            Logger.logException(e);
        }

        // Resetting the counters and timestamps lets the first status and measurement events after
        // a start be logged at once, and resets the detailed-log limit.
        logCount = 0;
        lastStatusLogMs = 0;
        lastMeasurementLogMs = 0;
        lastSatelliteLogMs = 0;

        handler.removeCallbacks(timeoutTask);
        // 600000 ms is ten minutes. Removing any pending task first keeps only one timeout
        // scheduled.
        handler.postDelayed(timeoutTask, 600000L);

        // If the uploader is ready, start uploads at once and stamps lastReportMs. This delays the
        // two-minute report in processSatellites.
        if (GnssStatUploader.getInstance().isReady()) {
            GnssStatUploader.getInstance().upload();
            lastReportMs = System.currentTimeMillis();
        }

        started = true;
    }

    public synchronized void stop() {
        if (started) {
            handler.removeCallbacks(timeoutTask);

            try {
                settings.removeGpsStatusListener(gpsListener);
            } catch (SecurityException e) {
                Logger.logException(e);
            }

            if (enabled && Build.VERSION.SDK_INT >= 26) {
                settings.unregisterGnssMeasurementsCallback(measurementCallback);
            }

            Logger.logInfo("gnssloss", "gnss gpsloss stop");
        }

        started = false;
    }

    /**
     * Throttled by lastSatelliteLogMs: with logIntervalMs 10000, an event exactly 10000 ms after
     * the last logged one is skipped, and one at 10001 ms is processed.
     */
    private void processSatellites(int event, int svCount, float used, List<GpsSatellite> ss) {
        if (ss == null) {
            return;
        }

        long now = System.currentTimeMillis();
        if ((now - lastSatelliteLogMs) <= logIntervalMs) {
            return;
        }

        lastSatelliteLogMs = now;
        try {
            int validCount = 0;
            int gt20Count = 0;
            int pseudoCount = 0;
            int ephemerisCount = 0;
            int almanacCount = 0;

            // Nine slots indexed by constellation type, and constellationIndex folds any unknown
            // type into slot 8. Only satellites with SNR above 0 are counted per constellation,
            // while the pseudorange, ephemeris and almanac counts include every non-null
            // satellite.
            int[] constellations = new int[9];
            for (GpsSatellite s : ss) {
                if (s == null) {
                    continue;
                }

                if (s.getSnr() > 0) {
                    validCount++;
                    constellations[constellationIndex(s.getConstellationType())]++;

                    if (s.getSnr() > 20) {
                        gt20Count++;
                    }
                }

                if (s.getPseudorange() > 0) {
                    pseudoCount++;
                }

                if (s.hasEphemeris()) {
                    ephemerisCount++;
                }

                if (s.hasAlmanac()) {
                    almanacCount++;
                }
            }

            // report at most once every two minutes
            long duration = now - lastReportMs;
            if (duration > 120_000) {
                // lastReportMs is shared with start(), so an upload there also pushes back this
                // report.
                GnssStatRecorder.getInstance().record(1, svCount, event, used);

                GnssStatUploader.getInstance().upload();
                lastReportMs = now;
            }

            logSatellites(svCount, validCount, used, gt20Count, pseudoCount, ephemerisCount, almanacCount, constellations);
        } catch (Exception e){
            Logger.logError("gnssloss","Satellites error"+e.toString());
        }
    }

    /**
     * Writes one comma-separated line: total, SNR > 0, used, SNR > 20, pseudorange > 0, ephemeris,
     * almanac, then the nine per-constellation counts in brackets. Each value, including the last,
     * ends with a trailing comma.
     */
    private void logSatellites(
            int svCount,
            int validCount,
            float used,
            int gt20Count,
            int pseudoCount,
            int ephemerisCount,
            int almanacCount,
            int[] constellations) {
        StringBuilder builder = new StringBuilder();
        builder.append("statellites:{");
        builder.append(svCount);
        builder.append(",");
        builder.append(validCount);
        builder.append(",");
        builder.append(used);
        builder.append(",");
        builder.append(gt20Count);
        builder.append(",");
        builder.append(pseudoCount);
        builder.append(",");
        builder.append(ephemerisCount);
        builder.append(",");
        builder.append(almanacCount);
        builder.append(",");
        builder.append("[");
        if (constellations != null) {
            for (int i = 0; i < constellations.length; i++) {
                builder.append(constellations[i]);
                builder.append(",");
            }
        } else {
            builder.append("unkown");
        }
        builder.append("]}");
        Logger.logInfo("gnssloss", builder.toString());
    }

    /**
     * Runs on the handler's looper through measurementCallback. Every event more than
     * logIntervalMs after the previous processed one logs the counts. The detailed dump is added
     * only when shouldLog allows it.
     */
    private void onMeasurements(GnssMeasurementsEvent event) {
        if (Build.VERSION.SDK_INT < 26 || event == null) {
            return;
        }

        try {
            long now = System.currentTimeMillis();

            if ((now - lastMeasurementLogMs) <= logIntervalMs) {
                return;
            }

            // shouldLog runs after the interval gate, so lastStatusLogMs and logCount move only
            // for events that are actually processed.
            boolean log = shouldLog(now);
            lastMeasurementLogMs = now;

            int validCount = 0;
            int withTime = 0;
            int synced = 0;

            int[] constellations = new int[9];
            StringBuilder sb = new StringBuilder();

            Collection<GnssMeasurement> ms = event.getMeasurements();
            if (ms != null) {
                for (GnssMeasurement m : ms) {
                    if (m == null) {
                        continue;
                    }

                    validCount++;
                    constellations[constellationIndex(m.getConstellationType())]++;

                    if (m.getReceivedSvTimeNanos() > 0) {
                        withTime++;
                    }

                    int state = m.getState();
                    // A measurement counts as synced if either time-of-week decoding or the
                    // GLONASS time-of-day bit is set in its state. Only synced measurements go
                    // into the detailed dump.
                    if ((state & GnssMeasurement.STATE_TOW_DECODED) > 0
                            || (state & GnssMeasurement.STATE_GLO_TOD_DECODED) > 0) {
                        synced++;

                        if (!log) {
                            continue;
                        }

                        sb.append("[");
                        sb.append(m.getConstellationType());
                        sb.append(",");
                        sb.append(m.getSvid());
                        sb.append(",");
                        sb.append(m.getReceivedSvTimeNanos());
                        sb.append(",");
                        sb.append(m.getPseudorangeRateMetersPerSecond());
                        sb.append(",");
                        sb.append(m.getCn0DbHz());
                        sb.append(",");
                        // Fields the device does not report are written as -9999, so every dump
                        // entry keeps the same nine positions.
                        sb.append(m.hasAutomaticGainControlLevelDb() ? m.getAutomaticGainControlLevelDb() : -9999);
                        sb.append(",");
                        sb.append(m.hasCarrierFrequencyHz() ? m.getCarrierFrequencyHz() : -9999);
                        sb.append(",");
                        sb.append(m.getTimeOffsetNanos());
                        sb.append(",");
                        sb.append(m.getState());
                        sb.append("],");
                    }
                }
            }

            StringBuilder builder = new StringBuilder();
            builder.append("gnss:{");
            builder.append(validCount);
            builder.append(",[");
            for (int i = 0; i < constellations.length; i++) {
                builder.append(constellations[i]);
                builder.append(",");
            }
            builder.append("],");
            builder.append(withTime);
            builder.append(",");
            builder.append(synced);
            builder.append(",");
            // The detailed part adds the synced-measurement list in braces and the clock's full
            // bias, time and bias in brackets, again with -9999 for missing values. It then counts
            // towards maxLogCount.
            if (log) {
                builder.append("{");
                builder.append(sb.toString());
                builder.append("},");

                GnssClock clock = event.getClock();
                builder.append("[");
                if (clock != null) {
                    builder.append(clock.hasFullBiasNanos() ? clock.getFullBiasNanos() : -9999);
                    builder.append(",");
                    builder.append(clock.getTimeNanos());
                    builder.append(",");
                    builder.append(clock.hasBiasNanos() ? clock.getBiasNanos() : -9999);
                }
                builder.append("]");

                logCount++;
            }

            builder.append("}");

            Logger.logInfo("gnssloss", builder.toString());
        } catch (Exception e){
            Logger.logError("gnssloss","trans gnss measurements error"+e.toString());
        }
    }

    /**
     * Detailed dumps are allowed while logCount <= maxLogCount, at most once per statusIntervalMs.
     * With maxLogCount 20 and logCount starting at 0, up to 21 dumps happen per start, spaced more
     * than 60 s apart by default.
     */
    private boolean shouldLog(long now) {
        if (logCount > maxLogCount) {
            return false;
        }

        if ((now - lastStatusLogMs) > statusIntervalMs) {
            lastStatusLogMs = now;
            return true;
        }

        return false;
    }

    /**
     * Maps types 0 to 8 onto themselves and everything else onto 8: for example, 12 and -1 both
     * give 8.
     */
    private int constellationIndex(int c) {
        if (c < 0 || c > 8) {
            c = 8;
        }

        return c;
    }

}
