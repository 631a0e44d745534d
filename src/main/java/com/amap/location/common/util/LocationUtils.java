package com.amap.location.common.util;

import android.location.Location;

public class LocationUtils {

    /**
     * A fix that is null, at 0,0, outside the coordinate range or without accuracy.
     */
    public static boolean isInvalid(Location location) {
        if (location == null) {
            return true;
        }
        double lat = location.getLatitude();
        double lon = location.getLongitude();
        if (lat == 0 && lon == 0) {
            return true;
        }
        return lat < -90 || lat > 90 || lon < -180 || lon > 180 || !location.hasAccuracy();
    }
}
