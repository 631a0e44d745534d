/*
 * Computes an offline position from a cell record and then from a wifi scan, feeding the cell fix
 * into the wifi lookup, and returns the wifi fix when there is one and the cell fix otherwise.
 * Both fixes are written back onto the cell and wifi objects, which the stats step then reads.
 * Each lookup parses a comma-separated lon,lat,accuracy string returned by Core.
 */
package com.amap.location.offline.engine;

import com.amap.location.common.log.Logger;
import com.amap.location.common.model.AmapLoc;
import com.amap.location.offline.stats.StatsLogger;
import com.amap.location.offline.model.CachedLocation;
import com.amap.location.offline.model.WifiScanResult;
import com.amap.location.security.Core;

/**
 * 离线定位
 */
public class OfflineLocator {

    public static AmapLoc resolveLocation(CachedLocation cell, WifiScanResult wifi, int accuracy) {
        AmapLoc cellResult = locateByCell(cell);

        // cell.mode is handed to the wifi lookup as its fpStatus, and a null cell fix means no
        // position hint is sent.
        AmapLoc wifiResult = locateByWifi(cellResult, wifi, accuracy, cell.mode);

        cell.location = cellResult;
        wifi.location = wifiResult;

        // final result
        AmapLoc result = cellResult;
        if (wifiResult != null) {
            result = wifiResult;
        }

        // log stats
        if ((null != cell.provider && !cell.provider.isEmpty())) {
            StatsLogger.logEvent(100501);
            if (cell.valid) {
                StatsLogger.logEvent(100503);
                if (cell.location != null) {
                    StatsLogger.logEvent(100505);
                }
            }
        }

        if (wifi.wifiNum > 0) {
            StatsLogger.logEvent(100502);

            if (wifi.hitCount > 0) {
                if (wifi.hitCount >= accuracy) {
                    StatsLogger.logEvent(100504);
                } else {
                    StatsLogger.logEvent(100514);
                }

                if (wifi.location != null) {
                    StatsLogger.logEvent(100506);
                }
            }
        }
        return result;
    }

    public static AmapLoc locateByCell(CachedLocation cell) {
        AmapLoc location = null;
        // Only records marked valid and seen more than 60 times are resolved; otherwise the result
        // is null.
        if (cell.valid && cell.count > 60) {
            try {
                String ret = Core.gcl(cell.status, cell.type, cell.mode);
                if (ret != null) {
                    String[] ct = ret.split(",");
                    AmapLoc cloc = new AmapLoc();
                    // Cell fixes are stamped with the current time, coordinate type 0 and type
                    // "file", the type that OfflineManager withholds when a map accuracy is given.
                    cloc.setTime(System.currentTimeMillis());
                    cloc.setCoord(0);
                    cloc.setType("file");
                    cloc.setLon(Double.parseDouble(ct[0]));
                    cloc.setLat(Double.parseDouble(ct[1]));
                    cloc.setAccuracy((int) Integer.parseInt(ct[2]));
                    location = cloc;
                }
            } catch (Throwable ee) {
                Logger.logException(ee);
            }
        }

        return location;
    }

    public static AmapLoc locateByWifi(final AmapLoc loc, WifiScanResult wifi, int accuracy, int fpStatus) {
        AmapLoc location = null;
        if (wifi.macList.length() > 0) {
            String macList = wifi.macList.toString();
            // The cell fix, if any, is passed as a "lon,lat" string such as "116.4,39.9"; without
            // one, null is passed.
            String llStr = (loc == null) ? null : (loc.getLon() + "," + loc.getLat());
            try {
                String wret = Core.gwl(macList, wifi.hitCount, accuracy, llStr, fpStatus);
                if (wret != null) {
                    String[] wct = wret.split(",");
                    AmapLoc wloc = new AmapLoc();
                    wloc.setTime(System.currentTimeMillis());
                    wloc.setCoord(0);
                    wloc.setType("wifioff");
                    wloc.setLon(Double.parseDouble(wct[0]));
                    wloc.setLat(Double.parseDouble(wct[1]));
                    wloc.setAccuracy((int) Integer.parseInt(wct[2]));
                    location = wloc;
                }
            } catch (Throwable ee) {
                Logger.logException(ee);
            }
        }
        return location;
    }
}
