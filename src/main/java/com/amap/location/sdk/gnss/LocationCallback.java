package com.amap.location.sdk.gnss;

import android.location.Location;

/**
 * What a GNSS engine tells its user. The engines call onLocation with a position they worked out
 * and onResult with a state (0 nothing new, 1 fix lost, 2 fix held, 3 stop and block, 4 stop);
 * users override onLocationChanged and onStatusChanged.
 */
public abstract class LocationCallback {

    public void onLocation(int code, Location location) {
        onLocationChanged(code, location);
    }

    public void onResult(int status, Location location) {
        onStatusChanged(status, location);
    }

    public void onLocationChanged(int code, Location location) {
    }

    public void onStatusChanged(int status, Location location) {
    }
}
