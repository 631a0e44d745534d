/*
 * Holds buffered state for one LocationSource: a last time starting at -1, a dirty flag, a set of
 * seen keys, and a location map capped at ten entries in insertion order.
 */
package com.amap.location.collect;

import com.amap.location.common.model.AmapLoc;
import com.amap.location.provider.source.LocationSource;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

public class LocationBuffer {
    public long lastTime = -1;
    public boolean dirty = false;
    public HashSet<Long> seenKeys = new HashSet<>();
    public LocationSource source;
    // Keeps only the 10 most recently inserted locations
    public LinkedHashMap<Long, AmapLoc> locations = new LinkedHashMap<Long, AmapLoc>(10){
        @Override
        public boolean removeEldestEntry(Map.Entry<Long, AmapLoc> eldest) {
            // Returning true once a put makes the size 11 drops the oldest insertion.
            if(size() > 10){
                return true;
            }
            return false;
        }
    };

    public LocationBuffer(LocationSource source) {
        this.source = source;
    }
}
