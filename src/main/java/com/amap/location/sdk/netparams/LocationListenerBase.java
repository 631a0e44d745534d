/*
 * Holds the LocationListener2 that subclasses hand results to; dispatchLocation calls it directly,
 * so the listener must be non-null.
 */
package com.amap.location.sdk.netparams;

import android.location.Location;

import com.amap.location.sdk.provider.LocationListener2;

public abstract class LocationListenerBase {
    public LocationListener2 listener;

    public LocationListenerBase(LocationListener2 listener) {
        this.listener = listener;
    }

    /**
     * 定位完成后，分发结果
     */
    public void dispatchLocation(Location location) {
        listener.onLocationChanged(location);
    }
}
