package com.amap.location.common.util;

import android.location.Location;

import com.amap.location.common.model.AmapLoc;

public class GeoUtils {

    /**
     * Metres between two positions.
     */
    public static double distance(AmapLoc a, AmapLoc b) {
        float[] result = new float[1];
        Location.distanceBetween(a.getLat(), a.getLon(), b.getLat(), b.getLon(), result);
        return result[0];
    }
}
