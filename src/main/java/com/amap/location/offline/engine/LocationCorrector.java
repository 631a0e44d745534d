/*
 * Persists cell and wifi lookup records through CacheStore, and checks a location that reports
 * itself correct against each cached cell or wifi position seen more than 60 times. A cached
 * position farther away than the two accuracy radii combined is flagged through CacheStore and
 * logged as stats data. Cached coordinates pass through transformLoc first, and a null from it
 * makes that record be skipped.
 */
package com.amap.location.offline.engine;

import android.content.Context;

import com.amap.location.common.util.GeoUtils;
import com.amap.location.common.model.AmapLoc;
import com.amap.location.offline.OfflineConfig;
import com.amap.location.offline.stats.StatsLogger;
import com.amap.location.offline.database.CacheStore;
import com.amap.location.offline.util.LocationFormat;
import com.amap.location.offline.model.CachedLocation;
import com.amap.location.offline.model.WifiRecord;
import com.amap.location.offline.model.WifiScanResult;
import com.amap.location.security.Core;

import java.util.ArrayList;
import java.util.List;

/**
 * 位置校准
 */
public class LocationCorrector {

    /**
     * 保存基站结果
     */
    public static void saveCell(Context context, CachedLocation cell) {
        CacheStore.getInstance(context).saveCell(cell);
    }

    /**
     * 保存wifi结果
     */
    public static void saveWifi(Context context, WifiScanResult wifi) {
        CacheStore.getInstance(context).saveWifi(wifi);
    }

    /**
     * 根据历史数据进行校准
     */
    public static void correctWithHistory(Context context, OfflineConfig options, CachedLocation cell, WifiScanResult wifi, final AmapLoc location, final String source) {
        if (location == null || !location.isLocationCorrect()) {
            return;
        }

        // correct cell
        if (cell.valid && cell.count > 60) {
            try {
                // The values returned by Core.cd are divided by 1E6 to give degrees; status
                // supplies the longitude, type the latitude and mode the accuracy radius.
                double lon = Core.cd(cell.status) / 1E6;
                double lat = Core.cd(cell.type) / 1E6;
                AmapLoc cloc = new AmapLoc();
                cloc.setLon(lon);
                cloc.setLat(lat);
                cloc.setAccuracy((int) cell.mode);
                AmapLoc loc1 = transformLoc(options, cloc);
                if (loc1 != null) {
                    double dist = GeoUtils.distance(location, loc1);
                    // Flagged only when the two circles cannot overlap: location accuracy 100 and
                    // cell.mode 120 give a threshold of 220, so a distance of 250 flags the cell
                    // and 200 does not.
                    if (dist > location.getAccuracy() + cell.mode) {
                        CacheStore.getInstance(context).correctCell(cell);
                        String locStr = LocationFormat.toLogString(location);
                        String ceStr = cell.toString();
                        String dspLog = source + "," + locStr + "," + dist + "," + ceStr;
                        StatsLogger.logData(100038, ("cellCorrect: " + dspLog).getBytes());
                    }
                }
            } catch (Exception e) {
            }
        }

        // correct wifi
        List<WifiRecord> corwl = new ArrayList<WifiRecord>();
        // Parallel to corwl: index k of both lists belongs to the same flagged wifi record, and
        // the two are read together when the log line is built.
        List<Double> cordist = new ArrayList<Double>();
        for (WifiRecord wifiRecord : wifi.wifiMap.values()) {
            if (wifiRecord.valid && wifiRecord.count > 60) {
                try {
                    double lon = Core.cd(wifiRecord.encodedLon) / 1E6;
                    double lat = Core.cd(wifiRecord.encodedLat) / 1E6;
                    AmapLoc cloc = new AmapLoc();
                    cloc.setLon(lon);
                    cloc.setLat(lat);
                    cloc.setAccuracy((int) wifiRecord.accuracy);
                    AmapLoc loc1 = transformLoc(options, cloc);
                    if (loc1 == null)
                        continue;
                    double dist = GeoUtils.distance(location, loc1);
                    // Same rule as for the cell, with the record's own accuracy as its radius;
                    // each wifi is judged separately, so one call can flag several.
                    if (dist > location.getAccuracy() + wifiRecord.accuracy) {
                        CacheStore.getInstance(context).correctWifi(wifiRecord);
                        cordist.add(dist);
                        corwl.add(wifiRecord);
                    }
                } catch (Exception e) {
                }
            }
        }

        // All flagged wifi records go into a single log entry of the form
        // source,location,[dist,record],[dist,record],...
        if (corwl.size() > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(source).append(",").append(LocationFormat.toLogString(location)).append(",");
            for (int k = 0; k < corwl.size(); k++) {
                sb.append("[").append(cordist.get(k)).append(",").append(corwl.get(k).toString()).append("],");
            }
            StatsLogger.logData(100038, ("wifiCorrect: " + sb.toString()).getBytes());
        }
    }

    /**
     * 对公加坐标进行转换
     */
    public static AmapLoc transformLoc(OfflineConfig options, AmapLoc loc) {
        if (loc == null) {
            return loc;
        }

        // transform
        if (options.coordinateType == 4) {
            // With coordinate type 4 a converter is required; lacking one, or getting fewer than
            // two values back, yields null so the caller skips the record.
            if (options.coordinateConverter != null) {
                double[] res = options.coordinateConverter.convert(new double[]{loc.getLat(), loc.getLon()});
                if (res != null && res.length >= 2) {
                    // The converted location carries only latitude and longitude; the accuracy of
                    // the input is not copied.
                    AmapLoc gloc = new AmapLoc();
                    gloc.setLat(res[0]);
                    gloc.setLon(res[1]);
                    loc = gloc;
                } else {
                    loc = null;
                }
            } else {
                loc = null;
            }
        }
        return loc;
    }
}
