package com.amap.location.sdk.provider;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.location.system.gps.LocationSettings;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Location for third-party callers: provider 1 asks for gps fixes, any other value takes the fixes
 * other clients get (passive). Holds the caller's params and the cloud switches of the network
 * location. getInstance is null until init.
 */
public class ThirdLocationProvider {
    public static final int PROVIDER_GPS = 1;

    public static volatile ThirdLocationProvider instance;

    public Context context;
    /**
     * True until the caller's params arrive through setConfig.
     */
    public boolean needsConfig = true;
    public JSONObject config;
    public boolean nlHttps;
    public JSONObject heartbeat;
    public JSONObject forceOnline;
    public JSONObject cloudConfig;
    public final List<LocationListener> listeners = new ArrayList<>();

    public ThirdLocationProvider(Context context) {
        this.context = context;
    }

    public static synchronized ThirdLocationProvider init(Context context) {
        if (instance == null) {
            instance = new ThirdLocationProvider(context);
        }
        return instance;
    }

    public static ThirdLocationProvider getInstance() {
        return instance;
    }

    public void setConfig(JSONObject config) {
        this.config = config;
        needsConfig = false;
    }

    public synchronized void requestLocationUpdates(int provider, long minTime, float minDistance, LocationListener listener) {
        String name = provider == PROVIDER_GPS ? LocationManager.GPS_PROVIDER : LocationManager.PASSIVE_PROVIDER;
        LocationSettings.getInstance(context).requestLocationUpdates(name, minTime, minDistance, listener, Looper.getMainLooper());
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeUpdates() {
        for (LocationListener listener : listeners) {
            LocationSettings.getInstance(context).removeUpdates(listener);
        }
        listeners.clear();
    }

    public void setNlHttps(boolean useHttps) {
        nlHttps = useHttps;
    }

    public void applyHeartbeat(JSONObject heartbeat) {
        this.heartbeat = heartbeat;
    }

    public void applyForceOnline(JSONObject forceOnline) {
        this.forceOnline = forceOnline;
    }

    public void applyConfig(JSONObject config) {
        this.cloudConfig = config;
    }
}
