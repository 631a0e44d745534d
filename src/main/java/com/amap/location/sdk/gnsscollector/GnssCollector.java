/*
 * Periodically samples GNSS data and hands each sample to an IGnssCollectorListener as an encoded
 * string. start registers a passive location listener, an NMEA listener and a GPS status listener
 * on the given Looper. Their callbacks write into a shared CollectorCache, while pollTask runs
 * every intervalMs on a Handler bound to that Looper. Each poll encodes the cache with
 * GnssEncoder, passes the result on and clears the cache. mode starts at 1, becomes 0 on a
 * GPS-provider fix, and returns to 1 after timeoutMs without one; each run of a mode emits at most
 * sampleLimit samples.
 */
package com.amap.location.sdk.gnsscollector;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.amap.location.common.log.Logger;
import com.amap.location.system.gps.GpsSatellite;
import com.amap.location.system.gps.GpsStatusListener;
import com.amap.location.system.gps.LocationSettings;
import com.amap.location.sdk.fusion.LocationManagerProxy;
import com.amap.location.sdk.fusion.interfaces.LocationNmeaListener;
import com.amap.location.sdk.gnsscollector.interfaces.IGnssCollectorListener;

import java.util.List;

public class GnssCollector {
    public Context context;
    public IGnssCollectorListener listener;
    public int intervalMs = 5 * 1000;
    public int sampleLimit = 60;
    public int timeoutMs = 10 * 1000;
    public Handler handler;
    /**
     * Written into every sample: 1 before any GPS-provider fix or after the timeout, 0 while fixes
     * keep arriving.
     */
    public int mode;
    /**
     * Mode of the most recent poll. onLocationChanged checks this, not mode, when deciding whether
     * to switch to 0.
     */
    public int phase;
    /**
     * Samples emitted in the current mode run; a value of sampleLimit + 1 marks the run as used
     * up.
     */
    public int cycleCount;
    /**
     * Wall-clock time of start or of the latest GPS-provider fix; the mode-0 timeout is measured
     * from it.
     */
    public long startTime;
    public boolean running = false;
    public CollectorCache cache;

    public GnssCollector(Context context, IGnssCollectorListener listener, int sampleLimit, int intervalMS, int timeoutMs) {
        this.context = context;
        this.listener = listener;
        this.intervalMs = intervalMS;
        this.sampleLimit = sampleLimit;
        this.timeoutMs = timeoutMs;
        // Always true here, since the field has no initializer; this one cache is then reused
        // across start and stop cycles.
        if (cache == null) {
            cache = new CollectorCache();
        }
    }

    @SuppressLint("MissingPermission")
    public void start(Looper looper) {
        if (!running) {
            Logger.logInfo("GnssCollector", "采集启动");
            if (cache != null) {
                // Drops leftovers from an earlier run so the first sample holds only fresh data.
                cache.clear();
            }
            mode = 1;
            phase = 1;
            cycleCount = 0;
            startTime = System.currentTimeMillis();
            // A new Handler on each start binds polling to the caller's Looper, the same one the
            // listeners are registered with.
            handler = new Handler(looper);
            LocationSettings.getInstance(context).requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0, 0, passiveListener, looper);
            LocationManagerProxy.getInstance().addNmeaListener(nmeaListener, looper);
            try {
                LocationSettings.getInstance(context).addGpsStatusListener(statusListener, looper);
            } catch (SecurityException e) {
                Logger.logThrowable(e);
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
            handler.removeCallbacks(pollTask);
            handler.postDelayed(pollTask, intervalMs);
            running = true;
        } else {
            Logger.logWarn("GnssCollector", "采集已在运行中");
        }
    }

    public void stop() {
        if (running) {
            Logger.logInfo("GnssCollector", "采集停止");
            // Cleared before removing callbacks, so a pollTask that is already running returns
            // without rescheduling.
            running = false;
            handler.removeCallbacks(pollTask);
            LocationManagerProxy.getInstance().removeNmeaListener(nmeaListener);
            try {
                LocationSettings.getInstance(context).removeUpdates(passiveListener);
                LocationSettings.getInstance(context).removeGpsStatusListener(statusListener);
            } catch (SecurityException e) {
                Logger.logThrowable(e);
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        } else {
            Logger.logWarn("GnssCollector", "采集未启动");
        }
    }

    public Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // Example with timeoutMs 10000: in mode 0 with the last GPS fix 11 s ago, this poll
            // drops to mode 1 and restarts the count.
            if (mode == 0 && (System.currentTimeMillis() - startTime) > timeoutMs) {
                mode = 1;
                cycleCount = 0;
            }
            phase = mode;
            // Example with sampleLimit 60: polls 1 to 60 emit samples. Poll 61 raises cycleCount
            // to 61 and, in mode 1, stops polling. In mode 0 it keeps rescheduling without
            // emitting, so the timeout check can still switch to mode 1.
            if (cycleCount < sampleLimit) {
                String base64Data = GnssEncoder.encode(mode, cache);
                cycleCount++;
                listener.onCollectorReceive(base64Data);
                // Each sample carries only data that arrived since the previous poll; cache parts
                // with nothing new are left out of the record.
                cache.clear();
            } else {
                if (cycleCount == sampleLimit) {
                    cycleCount++;
                    if (mode == 1) {
                        return;
                    }
                }
            }
            handler.postDelayed(pollTask, intervalMs);
        }
    };

    public LocationListener passiveListener = new LocationListener() {

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }


        @Override
        public void onProviderEnabled(String provider) {
        }


        @Override
        public void onProviderDisabled(String provider) {
        }


        @Override
        public void onLocationChanged(Location location) {
            // Copied so the cache holds its own instance rather than the object passed to every
            // receiver.
            Location locTemp = new Location(location);
            // The passive provider delivers fixes from every provider, but only GPS-provider fixes
            // update the cache and the timeout clock.
            if (locTemp.getProvider().equals(LocationManager.GPS_PROVIDER)) {
                cache.lastLocation = locTemp;
                startTime = System.currentTimeMillis();
                // If the mode-1 run had used its sampleLimit, polling may have stopped, so it is
                // rescheduled. removeCallbacks prevents a second pending task.
                if (phase == 1) {
                    if (cycleCount >= sampleLimit) {
                        handler.removeCallbacks(pollTask);
                        handler.postDelayed(pollTask, intervalMs);
                    }
                    mode = 0;
                    cycleCount = 0;
                }
            }
        }
    };

    public LocationNmeaListener nmeaListener = new LocationNmeaListener() {
        @Override
        public void onNmeaStringReceived(long nmeaTime, String nmeaString) {
            // Only the first matching type in this order is stored, and sentences of other types
            // are ignored.
            if (!TextUtils.isEmpty(nmeaString)) {
                long currentSystem = System.currentTimeMillis();
                if (nmeaString.contains("GPGSA")) {
                    storeNmea("GPGSA", currentSystem, nmeaString);
                } else if (nmeaString.contains("GPGGA")) {
                    storeNmea("GPGGA", currentSystem, nmeaString);
                } else if (nmeaString.contains("GNGGA")) {
                    storeNmea("GNGGA", currentSystem, nmeaString);
                } else if (nmeaString.contains("GNGSA")) {
                    storeNmea("GNGSA", currentSystem, nmeaString);
                } else if (nmeaString.contains("BDGGA")) {
                    storeNmea("BDGGA", currentSystem, nmeaString);
                } else if (nmeaString.contains("BDGSA")) {
                    storeNmea("BDGSA", currentSystem, nmeaString);
                }
            }
        }


    };

    public GpsStatusListener statusListener = new GpsStatusListener() {
        @Override
        public void onFirstFix(int ttff) {

        }

        @Override
        public void onGpsStatusListener(int satellites, int used, float gpsStatus, List<GpsSatellite> satellitesList) {
            // Kept as elapsed realtime, unlike the wall-clock times used for NMEA entries and
            // startTime.
            cache.lastUpdate = SystemClock.elapsedRealtime();
            cache.gpsSatellites = satellitesList;
        }

        @Override
        public void onStarted() {

        }

        @Override
        public void onStopped() {

        }
    };

    private void storeNmea(String nmeaType, long nmeaTime, String nmeaString) {
        // Keyed by type, so a newer sentence replaces the older one. The value is the millisecond
        // time followed directly by the sentence; for example, 1234 and "$GNGGA,..." give
        // "1234$GNGGA,...".
        String key = String.valueOf(nmeaTime);
        String value = key + nmeaString;
        cache.nmeaSentences.put(nmeaType, value);
    }


}
