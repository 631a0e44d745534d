package com.amap.location.sdk.fusion;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.location.sdk.fusion.interfaces.LocationNmeaListener;
import com.amap.location.sdk.fusion.interfaces.LocationSatelliteListener;
import com.amap.location.system.gps.GpsSatellite;
import com.amap.location.system.gps.GpsStatusListener;
import com.amap.location.system.gps.LocationSettings;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Entry point of the fusion location for the app's own modules: provider state, NMEA and satellite
 * listeners on top of LocationSettings. Calls before init(Context) do nothing.
 */
public class LocationManagerProxy {
    public static final int AN_LOCATION_GPS = 1;
    public static final int AN_LOCATION_NETWORK = 2;

    public static volatile LocationManagerProxy instance;

    public volatile LocationSettings settings;
    public final Map<LocationSatelliteListener, GpsStatusListener> satelliteListeners = new ConcurrentHashMap<>();

    public static LocationManagerProxy getInstance() {
        if (instance == null) {
            synchronized (LocationManagerProxy.class) {
                if (instance == null) {
                    instance = new LocationManagerProxy();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        settings = LocationSettings.getInstance(context);
    }

    public boolean isProviderEnabled(int provider) {
        if (settings == null) {
            return false;
        }
        return settings.isProviderEnabled(provider == AN_LOCATION_GPS ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER);
    }

    public boolean addNmeaListener(LocationNmeaListener listener, Looper looper) {
        return settings != null && listener != null && settings.addNmeaListener(listener.getAmapNmeaListener(), looper);
    }

    public void removeNmeaListener(LocationNmeaListener listener) {
        if (settings != null && listener != null) {
            settings.removeNmeaListener(listener.getAmapNmeaListener());
        }
    }

    public boolean addSatelliteListener(final LocationSatelliteListener listener, Looper looper) {
        if (settings == null || listener == null) {
            return false;
        }
        GpsStatusListener statusListener = new GpsStatusListener() {
            @Override
            public void onStarted() {
                listener.onStarted();
            }

            @Override
            public void onStopped() {
                listener.onStopped();
            }

            @Override
            public void onFirstFix(int ttffMillis) {
                listener.onFirstFix(ttffMillis);
            }

            @Override
            public void onGpsStatusListener(int event, int svCount, float used, List<GpsSatellite> satellites) {
                float maxCnr = 0;
                for (GpsSatellite satellite : satellites) {
                    maxCnr = Math.max(maxCnr, satellite.getSnr());
                }
                listener.onSatelliteChanged((int) used, svCount, maxCnr);
            }
        };
        if (!settings.addGpsStatusListener(statusListener, looper)) {
            return false;
        }
        satelliteListeners.put(listener, statusListener);
        return true;
    }

    public void removeSatelliteListener(LocationSatelliteListener listener) {
        GpsStatusListener statusListener = listener == null ? null : satelliteListeners.remove(listener);
        if (settings != null && statusListener != null) {
            settings.removeGpsStatusListener(statusListener);
        }
    }
}
