/*
 * Registers a single platform GNSS measurements callback and routes each event to one of two
 * processors chosen by listener type: type 1 goes to GnssAlgoFilter together with rotation-vector
 * samples, and type 0 goes to GnssAlgoSoft. register and unregister keep the listeners map and the
 * static started flag; the callback is registered on the first register and removed once the map
 * is empty. Location updates and mode setters store state that is copied into the data source on
 * every event, and the RtkNavigator must report ready before any processing happens.
 */
package com.amap.location.sdk.gnss;

import android.content.Context;
import android.location.GnssMeasurementsEvent;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.amap.location.system.gps.LocationSettings;
import com.amap.location.sdk.fusion.IStatusCallback;

import java.util.HashMap;

public class GnssMeasurementHub {
    /**
     * Static, so it is shared by every hub instance.
     */
    public static boolean started = false;
    public Context context;
    public Looper looper;
    public RtkNavigator scheduler;
    public LocationSettings locationHelper;
    public GnssAlgoSoft algoSoft;
    public GnssAlgoFilter navEngine;
    public GnssMeasurementsEvent.Callback gnssCallback;
    /**
     * Holds at most one data source per type; registering the same type again replaces it.
     */
    public HashMap<Integer, GnssDataSource> listeners = new HashMap<>();
    public long lastLocationTime;
    public Location lastLocation;
    public Location currentLocation;
    public IStatusCallback statusCallback;
    public RotationVectorCollector sensorHelper;
    public boolean navigationMode = false;

    public GnssMeasurementHub(Context context, Looper l) {
        this.context = context;
        this.looper = l;
        Handler handler = new Handler(this.looper);
        this.locationHelper = LocationSettings.getInstance(context);
        this.scheduler = new RtkNavigator(handler, context);
        this.sensorHelper = new RotationVectorCollector();
    }

    public void setCurrentLocation(Location loc) {
        this.currentLocation = loc;
    }

    private void removeListener(int type) {
        listeners.remove(type);
        if (type == 1) {
            sensorHelper.unregisterListener();
        }
    }

    /**
     * prepareListener always runs, but the platform callback and navigation setup happen only when
     * not already started. started becomes true even below API 26, where no callback is
     * registered.
     */
    public void register(int type, GnssDataSource dataSource) {
        prepareListener(type, dataSource);
        if (!started) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (gnssCallback == null) {
                    gnssCallback = new GnssMeasurementsEvent.Callback() {
                        @Override
                        public void onGnssMeasurementsReceived(GnssMeasurementsEvent event) {
                            dispatchMeasurements(GnssMeasurementHub.this, event);
                        }
                    };
                }
                locationHelper.registerGnssMeasurementsCallback(gnssCallback, looper);
            }
            scheduler.setupNav();
        }
        started = true;
    }

    /**
     * For type 1, the sensor helper is initialised only once, but its listener is registered on
     * every call.
     */
    private void prepareListener(int type, GnssDataSource dataSource) {
        if (type == 0) {
            if (algoSoft == null) {
                algoSoft = new GnssAlgoSoft();
                algoSoft.setStatusCallback(statusCallback);
            }
        } else if (type == 1) {
            if (navEngine == null) {
                navEngine = new GnssAlgoFilter();
                sensorHelper.init(context);
            }
            sensorHelper.registerListener();
        }
        listeners.put(type, dataSource);
    }

    /**
     * The platform callback is removed only when the last listener is gone; the navigator is left
     * as it is.
     */
    public void unregister(int type) {
        removeListener(type);
        if (listeners.size() == 0) {
            if (started && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                locationHelper.unregisterGnssMeasurementsCallback(gnssCallback);
            }
            started = false;
        }
    }

    public static void dispatchMeasurements(GnssMeasurementHub measurementHub, GnssMeasurementsEvent event) {
        measurementHub.processMeasurements(event);
    }

    private void processMeasurements(GnssMeasurementsEvent event) {
        if (started && event != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (listeners.size() == 0) {
                return;
            }
            // setupNav runs on every event before the readiness check; events arriving while it is
            // not ready are dropped.
            scheduler.setupNav();
            if (!scheduler.isReady()) {
                return;
            }
            // Type 1 takes precedence: when both types are registered, the type 0 processor never
            // receives events.
            if (listeners.containsKey(1)) {
                GnssDataSource dataSource = listeners.get(1);
                if (dataSource != null) {
                    dataSource.setMeasurements(event);
                    dataSource.setLastLocation(lastLocation);
                    dataSource.setLastLocationTime(lastLocationTime);
                    dataSource.setCurrentLocation(currentLocation);
                    dataSource.setSamples(sensorHelper.drainSamples());
                    // Recreates the engine and re-initialises sensors if they are missing, so
                    // processing does not depend on prepareListener having run first.
                    if (navEngine == null) {
                        navEngine = new GnssAlgoFilter();
                        sensorHelper.init(context);
                    }
                    sensorHelper.registerListener();
                    navEngine.process(dataSource);
                }
            } else if (listeners.containsKey(0)) {
                GnssDataSource dataSource = listeners.get(0);
                if (dataSource != null) {
                    dataSource.setMeasurements(event);
                    dataSource.setLastLocation(lastLocation);
                    dataSource.setCurrentLocation(currentLocation);
                    dataSource.setLastLocationTime(lastLocationTime);
                    dataSource.setNavigationMode(navigationMode);
                    if (algoSoft == null) {
                        algoSoft = new GnssAlgoSoft();
                        algoSoft.setStatusCallback(statusCallback);
                    }
                    algoSoft.processSample(dataSource);
                }
            }
        }
    }

    public void onLocationChanged(Location location) {
        // Stores the receipt time on the wall clock, not the location's own fix time; GnssAlgoSoft
        // passes it on in snapshots.
        lastLocationTime = System.currentTimeMillis();
        lastLocation = location;
        if (GnssConfig.softEnabled || GnssConfig.filterEnabled) {
            scheduler.setupNav();
        }
    }

    public void resumeTracking() {
        if (GnssConfig.softEnabled || GnssConfig.filterEnabled) {
            scheduler.reset();
            sensorHelper.stop();
        }
    }

    public void setStatusCallback(IStatusCallback statusCallback) {
        this.statusCallback = statusCallback;
        if (algoSoft != null) {
            algoSoft.setStatusCallback(statusCallback);
        }
    }

    /**
     * Link replies are ignored until a type 0 listener has created the processor.
     */
    public void sendAlgoString(String obj) {
        if (GnssConfig.softEnabled && algoSoft != null) {
            algoSoft.updateNaviLink(obj);
        }
    }

    public void setNavigationMode(boolean navigationMode) {
        this.navigationMode = navigationMode;
        // Sets the global throttle used by GnssAlgoSoft.processSample: one sample per second in
        // navigation mode, otherwise one every five seconds.
        GnssConfig.timeoutMs = navigationMode ? 1000L : 5000L;
    }
}
