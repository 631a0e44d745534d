package com.amap.location.sdk.provider;

import android.location.Location;

/**
 * Receives the positions a location module works out.
 */
public interface LocationListener2 {

    void onLocationChanged(Location location);
}
