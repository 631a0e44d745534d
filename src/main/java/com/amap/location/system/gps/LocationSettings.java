package com.amap.location.system.gps;

import android.content.Context;
import android.location.GnssMeasurementsEvent;
import android.location.GnssNavigationMessage;
import android.location.GnssStatus;
import android.location.LocationListener;
import android.os.Handler;
import android.os.Looper;

import com.amap.location.gnss.provider.ProviderFactory;
import com.amap.location.gnss.provider.location.ProviderRouter;
import com.amap.location.gnss.provider.measurement.GnssMeasurementManager;
import com.amap.location.gnss.provider.measurement.GnssNavigationManager;
import com.amap.location.gps.GpsSource;
import com.amap.location.nmea.NmeaDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One per process: the system location service as the SDK's modules share it. Location requests
 * go through ProviderRouter, NMEA through NmeaDispatcher, measurements and navigation messages
 * through their managers, and satellite status is turned into GpsSatellite lists.
 */
public class LocationSettings {
    public static volatile LocationSettings instance;

    public GpsSource source;
    public ProviderRouter router;
    public NmeaDispatcher nmeaDispatcher;
    public GnssMeasurementManager measurementManager;
    public GnssNavigationManager navigationManager;
    public final Map<GpsStatusListener, GnssStatus.Callback> statusCallbacks = new ConcurrentHashMap<>();

    public LocationSettings(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        source = ProviderFactory.create(appContext);
        router = new ProviderRouter(source, appContext);
        nmeaDispatcher = new NmeaDispatcher(source);
        measurementManager = new GnssMeasurementManager(source, appContext);
        navigationManager = new GnssNavigationManager(source, appContext);
    }

    public static LocationSettings getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationSettings.class) {
                if (instance == null) {
                    instance = new LocationSettings(context);
                }
            }
        }
        return instance;
    }

    public boolean isProviderEnabled(String provider) {
        return source.isProviderEnabled(provider);
    }

    public void requestLocationUpdates(String provider, long minTime, float minDistance, LocationListener listener, Looper looper) {
        router.requestUpdates(provider, minTime, minDistance, listener, looper);
    }

    public void removeUpdates(LocationListener listener) {
        router.removeUpdates(listener);
    }

    /**
     * The listener that holds the shared gps request.
     */
    public LocationListener getListener() {
        return router.getGpsListener();
    }

    public boolean addNmeaListener(NmeaReceiver receiver, Looper looper) {
        return nmeaDispatcher.register(receiver, looper);
    }

    public void removeNmeaListener(NmeaReceiver receiver) {
        nmeaDispatcher.unregister(receiver);
    }

    public boolean registerGnssMeasurementsCallback(GnssMeasurementsEvent.Callback callback, Looper looper) {
        return measurementManager.addListener(callback, looper);
    }

    public void unregisterGnssMeasurementsCallback(GnssMeasurementsEvent.Callback callback) {
        measurementManager.removeListener(callback);
    }

    public boolean registerGnssNavigationMessageCallback(GnssNavigationMessage.Callback callback, Looper looper) {
        return navigationManager.addListener(callback, looper);
    }

    public void unregisterGnssNavigationMessageCallback(GnssNavigationMessage.Callback callback) {
        navigationManager.removeListener(callback);
    }

    /**
     * Registers a platform status callback for the listener; calls arrive on looper, or on the
     * main looper when looper is null. Adding the same listener twice keeps the first registration.
     */
    public boolean addGpsStatusListener(final GpsStatusListener listener, Looper looper) {
        if (listener == null) {
            return false;
        }
        if (statusCallbacks.containsKey(listener)) {
            return true;
        }
        final Handler handler = new Handler(looper == null ? Looper.getMainLooper() : looper);
        GnssStatus.Callback callback = new GnssStatus.Callback() {
            @Override
            public void onStarted() {
                handler.post(listener::onStarted);
            }

            @Override
            public void onStopped() {
                handler.post(listener::onStopped);
            }

            @Override
            public void onFirstFix(int ttffMillis) {
                handler.post(() -> listener.onFirstFix(ttffMillis));
            }

            @Override
            public void onSatelliteStatusChanged(GnssStatus status) {
                final List<GpsSatellite> satellites = toSatellites(status);
                int used = 0;
                for (GpsSatellite satellite : satellites) {
                    if (satellite.used) {
                        used++;
                    }
                }
                final int usedCount = used;
                handler.post(() -> listener.onGpsStatusListener(4, satellites.size(), usedCount, satellites));
            }
        };
        // Registered with the handler, so the calling thread needs no looper of its own.
        if (!source.registerGnssStatusCallback(callback, handler)) {
            return false;
        }
        statusCallbacks.put(listener, callback);
        return true;
    }

    public void removeGpsStatusListener(GpsStatusListener listener) {
        GnssStatus.Callback callback = listener == null ? null : statusCallbacks.remove(listener);
        if (callback != null) {
            source.unregisterGnssStatusCallback(callback);
        }
    }

    public static List<GpsSatellite> toSatellites(GnssStatus status) {
        List<GpsSatellite> satellites = new ArrayList<>();
        for (int i = 0; i < status.getSatelliteCount(); i++) {
            GpsSatellite satellite = new GpsSatellite();
            satellite.prn = status.getSvid(i);
            satellite.snr = status.getCn0DbHz(i);
            satellite.elevation = status.getElevationDegrees(i);
            satellite.azimuth = status.getAzimuthDegrees(i);
            satellite.used = status.usedInFix(i);
            satellite.ephemeris = status.hasEphemerisData(i);
            satellite.almanac = status.hasAlmanacData(i);
            satellite.constellationType = status.getConstellationType(i);
            satellites.add(satellite);
        }
        return satellites;
    }
}
