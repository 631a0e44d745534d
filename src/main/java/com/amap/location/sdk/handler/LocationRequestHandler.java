package com.amap.location.sdk.handler;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.amap.api.service.AMapService;
import com.amap.api.service.ThirdLocationManager;

/**
 * Serves the requests of apps bound to AMapService. "type" 1 starts updates every "interval" ms
 * (default 1000) with the caller's params in "config", each fix kept as AMapService's latest
 * location; "type" 2 stops them. Answers 1 when done, 0 when refused and -1 for another type.
 */
public class LocationRequestHandler {
    public static final int TYPE_REQUEST_UPDATES = 1;
    public static final int TYPE_REMOVE_UPDATES = 2;

    public Context context;

    public LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            AMapService.setLatestLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationRequestHandler(Context context) {
        this.context = context;
    }

    public int handleRequest(Bundle bundle) {
        if (bundle == null) {
            return -1;
        }
        ThirdLocationManager manager = ThirdLocationManager.getInstance();
        switch (bundle.getInt("type", -1)) {
            case TYPE_REQUEST_UPDATES:
                String config = bundle.getString("config");
                manager.init(context, config == null ? "" : config);
                return manager.requestLocationUpdates(1, bundle.getLong("interval", 1000L),
                        bundle.getFloat("distance", 0f), listener) ? 1 : 0;
            case TYPE_REMOVE_UPDATES:
                return manager.removeUpdates() ? 1 : 0;
            default:
                return -1;
        }
    }
}
