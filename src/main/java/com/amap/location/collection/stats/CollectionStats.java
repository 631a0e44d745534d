package com.amap.location.collection.stats;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * When each cell and access point was last collected in this session. A distance is the seconds
 * since then, -1 the first time; reset starts a new session.
 */
public class CollectionStats {
    public static final Map<Long, Long> lastSeen = new HashMap<>();

    public static long cellKey(long area, long id) {
        return (area << 36) ^ id;
    }

    public static synchronized long distance(long key) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastSeen.put(key, now);
        return last == null ? -1 : (now - last) / 1000;
    }

    public static long wifiDistance(long id) {
        return distance(~id);
    }

    public static synchronized void reset() {
        lastSeen.clear();
    }
}
