/*
 * Decides whether a location falls in a configured pair of areas, using a JSON config that enables
 * the check only until a validity time. parseConfig fills two index-aligned lists under the write
 * lock. areas[i] is tested against the location passed to checkArea, and netAreas[i] against the
 * location last given to setLastLocation. checkArea reads both lists under the read lock. It
 * returns 1 when both boxes of one pair match and the stored location is under 10 seconds old, 3
 * when a box matches but the stored location is missing or stale, and 2 otherwise.
 */
package com.amap.location.sdk.gnss2;

import android.location.Location;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import com.amap.location.common.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONArray;
import org.json.JSONObject;

public class AreaPolicy {
    /**
     * volatile lets double-checked creation publish a fully built instance to threads that skip
     * the lock.
     */
    public static volatile AreaPolicy instance;
    public static Object lock = new Object();

    /**
     * Reset to false at the start of every parseConfig, so checkArea answers 2 until a config with
     * at least one complete pair has been parsed.
     */
    public volatile boolean enabled = false;
    public Location lastLocation = null;
    /**
     * Uses elapsedRealtime, which keeps counting in deep sleep and ignores wall-clock changes, so
     * the 10-second freshness test is not thrown off by clock adjustments.
     */
    public long lastFixTime;
    public List<AreaInfo> areas = new ArrayList<>();
    public List<AreaInfo> netAreas = new ArrayList<>();
    public final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();

    public static AreaPolicy getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AreaPolicy();
                }
            }
        }
        return instance;
    }

    /**
     * The freshness time is taken at this call, not from the location's own timestamp.
     */
    public void setLastLocation(Location lastLocation) {
        this.lastLocation = lastLocation;
        lastFixTime = SystemClock.elapsedRealtime();
    }

    public int checkArea(Location location) {
        if (!enabled || (location == null)) {
            return 2;
        }
        try {
            rwLock.readLock().lock();
            for (int i = 0; i < areas.size(); i++) {
                AreaInfo areaInfo = areas.get(i);
                // Areas are tried in config order, and the first matching area whose stored
                // location is missing or stale ends the search with 3.
                if (!AreaInfo.contains(areaInfo, location)) {
                    continue;
                }
                if (lastLocation == null) {
                    return 3;
                }
                // Example: stored 12,000 ms ago gives 12000 >= 10000, so the result is 3. Stored
                // 4,000 ms ago passes, and the paired net area is checked next.
                if (SystemClock.elapsedRealtime() - lastFixTime >= 10 * 1000) {
                    return 3;
                }
                // If the stored location lies outside netAreas[i], the loop goes on to later areas
                // rather than returning.
                if ((netAreas.size() > i) && AreaInfo.contains(netAreas.get(i), lastLocation)) {
                    return 1;
                }
            }
        } finally {
            rwLock.readLock().unlock();
        }
        return 2;
    }

    public void parseConfig(String config) {
        // Cleared first so that a malformed, disabled or expired config leaves the check off; the
        // old lists stay but are no longer consulted.
        enabled = false;
        try {
            JSONObject object = new JSONObject(config);
            boolean en = object.optBoolean("enable", false);
            // vt is in seconds and is scaled to milliseconds for the wall-clock comparison. A
            // missing vt gives 0, which is always in the past, so nothing is applied.
            long validTime = object.optLong("vt", 0) * 1000;
            if (en && (System.currentTimeMillis() < validTime)) {
                try {
                    rwLock.writeLock().lock();
                    // Both lists are rebuilt while the write lock blocks checkArea, so a reader
                    // never sees a half-filled pair.
                    areas.clear();
                    netAreas.clear();
                    JSONArray jArePoint = object.optJSONArray("cfs");
                    if (jArePoint != null) {
                        for (int i = 0; i < jArePoint.length(); i++) {
                            try {
                                JSONObject obj = (JSONObject) jArePoint.get(i);
                                String gpsArea = obj.optString("gps", null);
                                String netArea = obj.optString("net", null);
                                AreaInfo gpsAreaInfo = AreaInfo.parseArea(gpsArea);
                                AreaInfo netAreaInfo = AreaInfo.parseArea(netArea);
                                // An entry is kept only when both boxes decode, which keeps the
                                // two lists index-aligned. An exception skips just that entry.
                                if (gpsAreaInfo != null && netAreaInfo != null) {
                                    this.areas.add(gpsAreaInfo);
                                    this.netAreas.add(netAreaInfo);
                                }
                            } catch (Exception e) {
                                Logger.logThrowable(e);
                            }
                        }
                    }
                    // With cfs absent or every entry rejected, the check stays off.
                    if (areas.size() <= 0 || areas.size() != netAreas.size()) {
                        enabled = false;
                    } else {
                        enabled = true;
                    }
                } finally {
                    rwLock.writeLock().unlock();
                }
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    public static class AreaInfo {
        public double minLat;
        public double maxLat;
        public double minLng;
        public double maxLng;

        public AreaInfo(double minLat, double minLng, double maxLat, double maxLng) {
            this.minLat = minLat;
            this.maxLat = maxLat;
            this.minLng = minLng;
            this.maxLng = maxLng;
        }


        public static AreaInfo parseArea(String areaStr) {
            return parse(areaStr);
        }

        /**
         * Returns null for empty input, for decoded text that does not split into exactly four
         * comma-separated numbers, or on any decode or number error. Given the constructor's
         * (minLat, minLng, maxLat, maxLng) order, fields 0 and 1 become minLat and maxLat, and
         * fields 2 and 3 become minLng and maxLng.
         */
        public static AreaInfo parse(String compressString) {
            if (TextUtils.isEmpty(compressString)) {
                return null;
            }
            try {
                byte[] d = Base64.decode(compressString, Base64.NO_WRAP);
                String compressArea = new String(d);
                String[] arr = compressArea.split(",");
                if (arr.length == 4) {
                    double blat = Double.parseDouble(arr[0].trim());
                    double bLng = Double.parseDouble(arr[1].trim());
                    double slat = Double.parseDouble(arr[2].trim());
                    double sLng = Double.parseDouble(arr[3].trim());
                    return new AreaInfo(blat, slat, bLng, sLng);
                } else {
                    return null;
                }
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
            return null;
        }

        @Override
        public String toString() {
            return "AreaInfo{" +
                    "mLittleLat=" + minLat +
                    ", mBigLat=" + maxLat +
                    ", mLittleLng=" + minLng +
                    ", mBigLng=" + maxLng +
                    '}';
        }

        public static boolean contains(AreaInfo areaInfo, Location location) {
            return areaInfo.isInside(location);
        }

        /**
         * All four bounds are inclusive, so a point on an edge counts as inside; a null location
         * is never inside.
         */
        private boolean isInside(Location location) {
            return location != null &&
                    location.getLatitude() >= minLat && location.getLatitude() <= maxLat &&
                    location.getLongitude() >= minLng && location.getLongitude() <= maxLng;
        }

    }
}
