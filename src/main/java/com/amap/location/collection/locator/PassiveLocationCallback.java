package com.amap.location.collection.locator;

import android.location.Location;
import android.net.wifi.ScanResult;

import java.util.List;

/**
 * A fix with the latest wifi scan: scanTime when the scan arrived and elapsedTime the fix's time,
 * both in the elapsedRealtime clock (ms).
 */
public interface PassiveLocationCallback {

    void onLocationChanged(Location location, List<ScanResult> scanResults, long scanTime, long elapsedTime);
}
