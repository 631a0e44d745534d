/*
 * Captures raw GNSS measurements when a signal pattern is detected and reports them as encoded
 * snapshots. onLocation caches the latest fix and, on first use while enabled, registers a
 * measurement callback on the handler's looper. onMeasurements checks events for a satellite whose
 * AGC level and C/N0 meet the configured thresholds, at most once per minIntervalMs. After a
 * match, every event is sent until stop() clears matched. send serializes the cached location, the
 * measurements and the clock into a FlatBuffers snapshot, encodes it with ByteEncoder and Base64,
 * and reports it. Once maxCount snapshots are sent or the feature is disabled, pause() unregisters
 * and sets paused.
 */
package com.amap.location.sdk.gnss2;

import android.content.Context;
import android.location.GnssClock;
import android.location.GnssMeasurement;
import android.location.GnssMeasurementsEvent;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import com.amap.location.common.log.Logger;
import com.amap.location.common.util.ByteEncoder;
import com.amap.location.system.gps.LocationSettings;
import com.amap.location.sdk.gnss2.schema.ClockEncoder;
import com.amap.location.sdk.gnss2.schema.LocationExtEncoder;
import com.amap.location.sdk.gnss2.schema.MeasurementEncoder;
import com.amap.location.sdk.gnss2.schema.SnapshotBuilder;
import com.amap.location.sdk.runtime.report.ErrorReporter;
import com.google.flatbuffers.FlatBufferBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class TunnelDispatcher {

    /**
     * Static settings shared by all instances and changed through applyConfig. threshold1, factor,
     * threshold and offset drive the match test in onMeasurements.
     */
    public static boolean enabled = false;
    public static int minIntervalMs = 30000;
    public static int maxCount = 20;
    public static double threshold1 = 0;
    public static double factor = 2;
    public static double threshold = 70;
    public static double offset = 0;

    /**
     * Counts snapshots whose encoded data was non-empty. It is not reset in this class, so the
     * maxCount limit covers the instance's whole life.
     */
    public long sentCount = 0;

    public LocationSettings settings;
    public Handler handler;

    public GnssMeasurementsEvent.Callback callback;
    public Location lastLocation;
    public long lastLocationTime;

    public boolean started = false;
    public boolean paused = false;
    public long lastCheckMs = 0;
    /**
     * Set on the measurement callback's thread and cleared under the lock in stop(). Once true,
     * the interval check is bypassed and every event is sent.
     */
    public volatile boolean matched = false;
    private boolean registered = false;

    public TunnelDispatcher(Context context, Looper looper) {
        settings = LocationSettings.getInstance(context);
        handler = new Handler(looper);

        if (Build.VERSION.SDK_INT >= 26) {
            callback = new GnssMeasurementsEvent.Callback() {
                @Override
                public void onGnssMeasurementsReceived(GnssMeasurementsEvent event) {
                    onMeasurements(event);
                }
            };
        }
    }

    /**
     * Unregisters via stop(), then sets paused. While paused, onLocation no longer registers the
     * callback.
     */
    private synchronized void pause() {
        stop();
        paused = true;
    }

    /**
     * mindt is clamped to 1000..300000 ms and maxcn to 1..1000, so mindt 500 becomes 1000 and
     * maxcn 0 becomes 1. The four params are taken as given, and a missing key keeps the current
     * value.
     */
    public static void applyConfig(JSONObject data) {
        if (data == null) {
            return;
        }

        try {
            enabled = data.optBoolean("enable", enabled);

            minIntervalMs = data.optInt("mindt", minIntervalMs);
            minIntervalMs = Math.max(minIntervalMs, 1000);
            minIntervalMs = Math.min(minIntervalMs, 300000);

            maxCount = data.optInt("maxcn", maxCount);
            maxCount = Math.max(maxCount, 1);
            maxCount = Math.min(maxCount, 1000);

            threshold1 = data.optDouble("param1", threshold1);
            factor = data.optDouble("param2", factor);
            threshold = data.optDouble("param3", threshold);
            offset = data.optDouble("param4", offset);
        } catch (Throwable e) {
            Logger.logException(e);
        }
    }

    /**
     * Always caches the location and its receipt time for the next snapshot, even when collection
     * is off.
     */
    public synchronized void onLocation(Location location) {
        lastLocation = location;
        lastLocationTime = System.currentTimeMillis();

        // When disabled or paused, it only marks started and registers nothing. Later calls then
        // skip registration until stop() clears started.
        if (!enabled || paused) {
            started = true;
            return;
        }

        if (!started) {
            try {
                matched = false;

                // 启动
                if (Build.VERSION.SDK_INT >= 26) {
                    settings.registerGnssMeasurementsCallback(callback, handler.getLooper());
                    registered = true;
                }
            } catch (SecurityException e) {
                Logger.logException(e);
            }
        }

        started = true;
    }

    /**
     * Synchronized with onLocation so that registration and the flags change together. Clearing
     * matched and started makes the next onLocation register again and restart detection.
     */
    public synchronized void stop() {
        // Unregister only if onLocation actually registered the callback.
        if (registered) {
            if (Build.VERSION.SDK_INT >= 26) {
                settings.unregisterGnssMeasurementsCallback(callback);
            }
            registered = false;
        }

        matched = false;

        started = false;
    }

    /**
     * Called on the handler's looper. It pauses as soon as the feature is off or maxCount
     * snapshots are sent, so a disable or limit takes effect at the next event.
     */
    private void onMeasurements(GnssMeasurementsEvent event) {
        if (!started || event == null) {
            return;
        }

        if (Build.VERSION.SDK_INT < 26) {
            return;
        }

        if (!enabled) {
            pause();
            return;
        }

        if (sentCount >= maxCount) {
            pause();
            return;
        }

        if (!matched) {
            // elapsedRealtime is used for the interval so that wall-clock changes do not skip or
            // repeat checks. lastCheckMs advances only when a check runs.
            long now = SystemClock.elapsedRealtime();
            if (now - lastCheckMs < minIntervalMs) {
                return;
            }

            Collection<GnssMeasurement> ms = event.getMeasurements();
            lastCheckMs = now;
            for (GnssMeasurement m : ms) {
                if (m == null || !m.hasAutomaticGainControlLevelDb()) {
                    continue;
                }

                // A satellite matches when its AGC is below threshold1 and factor * Cn0 - AGC -
                // threshold is above offset. With the defaults 0, 2, 70 and 0, AGC -5 and Cn0 40
                // give 80 + 5 - 70 = 15 > 0, which is a match. Cn0 30 gives -5, which is no match.
                if (m.getAutomaticGainControlLevelDb() < threshold1
                        && (factor * m.getCn0DbHz() - m.getAutomaticGainControlLevelDb() - threshold) > offset) {
                    matched = true;
                    break;
                }
            }

            if (matched) {
                send(event.getMeasurements(), event.getClock());

            }
        } else {
            send(event.getMeasurements(), event.getClock());
        }
    }

    /**
     * Builds one snapshot per event. Any exception is logged, the event is dropped and sentCount
     * stays unchanged.
     */
    private void send(Collection<GnssMeasurement> ms, GnssClock clock) {
        try {
            FlatBufferBuilder builder = new FlatBufferBuilder();

            // FlatBuffers does not allow building one object inside another, so the location,
            // measurement vector and clock are created before startSnapshot and only referenced by
            // offset afterwards.
            int location = encodeLocation(builder);
            int measurements = encodeMeasurements(builder, ms);
            int c = encodeClock(builder, clock);

            SnapshotBuilder.startSnapshot(builder);

            SnapshotBuilder.addTimestamp(builder, System.currentTimeMillis());
            // The encoders return -1 when they have no data, so only positive offsets are added
            // and absent parts are left out of the snapshot.
            if (location > 0) {
                SnapshotBuilder.addLocation(builder, location);
            }
            if (measurements > 0) {
                SnapshotBuilder.addMeasurements(builder, measurements);
            }
            if (c > 0) {
                SnapshotBuilder.addClock(builder, c);
            }
            int result = SnapshotBuilder.endSnapshot(builder);

            builder.finish(result);

            // The finished buffer goes through ByteEncoder and then single-line Base64. sentCount
            // rises only when the resulting string is non-empty, so empty results do not use up
            // the maxCount quota.
            byte[] b = ByteEncoder.encode(builder.sizedByteArray());
            String data = Base64.encodeToString(b, Base64.NO_WRAP);
            if (!TextUtils.isEmpty(data)) {
                sentCount++;

                // 传输
                ErrorReporter.report(100088, data.getBytes());
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Returns -1 when no location has been cached yet. The snapshot then has no location. Both the
     * fix's own time and the time it was received are stored.
     */
    private int encodeLocation(FlatBufferBuilder builder) {
        if (lastLocation == null) {
            return -1;
        }

        return LocationExtEncoder.createLocation(
                builder,
                lastLocation.getTime(),
                lastLocation.getLatitude(),
                lastLocation.getLongitude(),
                lastLocation.getAccuracy(),
                lastLocation.getSpeed(),
                lastLocation.getBearing(),
                lastLocation.getAltitude(),
                lastLocationTime
        );
    }

    /**
     * Non-null measurements are collected first so that the vector length is known. If there are
     * none, -1 is returned and no empty vector is written.
     */
    private int encodeMeasurements(FlatBufferBuilder builder, Collection<GnssMeasurement> ms) {
        if (Build.VERSION.SDK_INT < 26 || ms == null) {
            return -1;
        }

        List<GnssMeasurement> cache = null;
        for (GnssMeasurement m : ms) {
            if (m == null) {
                continue;
            }

            if (cache == null) {
                cache = new ArrayList<>();
            }

            cache.add(m);
        }

        if (cache == null) {
            return -1;
        }

        int[] infos = new int[cache.size()];

        for (int i = 0; i < infos.length; i++) {
            GnssMeasurement m = cache.get(i);
            // The string is created before createMeasurement because FlatBuffers needs strings
            // finished before the table that refers to them starts.
            int placeholder = builder.createString("null");

            int info = MeasurementEncoder.createMeasurement(
                    builder,
                    m.describeContents(),
                    m.getAccumulatedDeltaRangeMeters(),
                    m.getAccumulatedDeltaRangeState(),
                    m.getAccumulatedDeltaRangeUncertaintyMeters(),
                    m.hasAutomaticGainControlLevelDb() ? m.getAutomaticGainControlLevelDb() : -9999,
                    m.hasCarrierCycles() ? m.getCarrierCycles() : -9999,
                    m.hasCarrierFrequencyHz() ? m.getCarrierFrequencyHz() : -9999,
                    m.hasCarrierPhase() ? m.getCarrierPhase() : -9999,
                    m.hasCarrierPhaseUncertainty() ? m.getCarrierPhaseUncertainty() : -9999,
                    m.getCn0DbHz(),
                    placeholder, // 添加为null
                    m.getConstellationType(),
                    m.getMultipathIndicator(),
                    m.getPseudorangeRateMetersPerSecond(),
                    m.getPseudorangeRateUncertaintyMetersPerSecond(),
                    m.getReceivedSvTimeNanos(),
                    m.getReceivedSvTimeUncertaintyNanos(),
                    m.hasSnrInDb() ? m.getSnrInDb() : -9999,
                    m.getState(),
                    m.getSvid(),
                    m.getTimeOffsetNanos()
            );
            infos[i] = info;

        }

        return SnapshotBuilder.createMeasurementsVector(builder, infos);
    }

    /**
     * Optional clock fields the device does not report are written as -9999, the same as for the
     * measurements. A null clock or API below 26 returns -1 so the clock is left out.
     */
    private int encodeClock(FlatBufferBuilder builder, GnssClock clock) {
        if (Build.VERSION.SDK_INT < 26 || clock == null) {
            return -1;
        }

        return ClockEncoder.createClock(
                builder,
                clock.describeContents(),
                clock.hasBiasNanos() ? clock.getBiasNanos() : -9999,
                clock.hasBiasUncertaintyNanos() ? clock.getBiasUncertaintyNanos() : -9999,
                clock.hasDriftNanosPerSecond() ? clock.getDriftNanosPerSecond() : -9999,
                clock.hasDriftUncertaintyNanosPerSecond() ? clock.getDriftUncertaintyNanosPerSecond() : -9999,
                clock.hasFullBiasNanos() ? clock.getFullBiasNanos() : -9999,
                clock.getHardwareClockDiscontinuityCount(),
                clock.hasLeapSecond() ? clock.getLeapSecond() : -9999,
                clock.getTimeNanos(),
                clock.hasTimeUncertaintyNanos() ? clock.getTimeUncertaintyNanos() : -9999
        );
    }
}
