/*
 * Holds what arrived between two samples: the last GPS fix, the newest NMEA sentence per type, and
 * the satellite list with its update time. clear resets all of it.
 */
package com.amap.location.sdk.gnsscollector;

import android.location.Location;

import com.amap.location.system.gps.GpsSatellite;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectorCache {
    public Location lastLocation;
    public Map<String, String> nmeaSentences = new HashMap<>();
    public List<GpsSatellite> gpsSatellites;
    public long lastUpdate;

    public void clear() {
        lastLocation = null;
        nmeaSentences.clear();
        gpsSatellites = null;
        lastUpdate = 0;
    }
}
