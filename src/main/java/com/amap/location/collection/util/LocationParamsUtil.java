package com.amap.location.collection.util;

import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.amap.location.collection.model.BaseInfo;

public class LocationParamsUtil {

    /**
     * Fills params from the fix; scanTime is the fix's elapsedRealtime, or the last NMEA time when
     * that is not known.
     */
    public static void fillParams(BaseInfo params, Location location, long lastNmeaTime, long elapsedTime) {
        params.time = location.getTime();
        params.longitude = location.getLongitude();
        params.latitude = location.getLatitude();
        params.altitude = location.getAltitude();
        params.accuracy = location.getAccuracy();
        params.speed = location.getSpeed();
        params.bearing = location.getBearing();
        String provider = location.getProvider();
        params.provider = (byte) (LocationManager.GPS_PROVIDER.equals(provider) ? 1 : LocationManager.NETWORK_PROVIDER.equals(provider) ? 2 : 0);
        Bundle extras = location.getExtras();
        params.satelliteCount = (byte) (extras == null ? 0 : extras.getInt("satellites", 0));
        params.scanTime = elapsedTime > 0 ? elapsedTime : lastNmeaTime;
    }
}
