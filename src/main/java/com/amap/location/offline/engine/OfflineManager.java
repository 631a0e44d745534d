/*
 * Coordinates offline positioning: locate turns a fingerprint's cell and wifi state into cached
 * records, resolves a position through OfflineLocator unless only wifi is wanted, stores the
 * records back, and filters what is returned. correctLocation rebuilds the same records for a fix
 * obtained elsewhere and hands them to LocationCorrector. Downloading is delegated to an
 * OfflineDownloader, to which start, stop and updateOptions forward. A per-instance counter clears
 * cache history periodically, and a static counter caps how often wifi ages are logged.
 */
package com.amap.location.offline.engine;

import android.content.Context;

import com.amap.location.common.log.Logger;
import com.amap.location.common.model.AmapLoc;
import com.amap.location.common.model.CellState;
import com.amap.location.common.model.CellStatus;
import com.amap.location.common.model.FPS;
import com.amap.location.common.model.WiFi;
import com.amap.location.common.model.WifiStatus;
import com.amap.location.offline.OfflineConfig;
import com.amap.location.offline.OfflineConfig2;
import com.amap.location.offline.OfflineListener;
import com.amap.location.offline.cell.CellSaver;
import com.amap.location.offline.stats.StatsLogger;
import com.amap.location.offline.database.CacheStore;
import com.amap.location.offline.download.OfflineDownloader;
import com.amap.location.offline.util.CellKeys;
import com.amap.location.offline.util.LocationFormat;
import com.amap.location.offline.model.CachedLocation;
import com.amap.location.offline.model.WifiRecord;
import com.amap.location.offline.model.WifiScanResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 离线管理类
 */
public class OfflineManager {

    public OfflineDownloader cacheManager;

    public Context context;

    public OfflineConfig options;

    public OfflineListener listener;

    public RssiComparator rssiComparator = new RssiComparator();

    /**
     * Counts locate calls since the last history clear; it is reset to 0 once it passes 20.
     */
    public int callCount = 0;

    /**
     * Static, so the cap of five wifi-age log entries applies across all instances in the process.
     */
    public static int logCount = 0;

    public OfflineManager(Context context, OfflineConfig options, OfflineListener listener) {
        this.context = context;
        this.options = options;
        this.listener = listener;
        cacheManager = new OfflineDownloader(context, options, listener);
    }

    public void start() {
        cacheManager.start();
    }

    public void stop() {
        cacheManager.stop();
    }

    public void updateOptions(OfflineConfig options) {
        this.options = options;
        cacheManager.setConfig(options);
    }

    public AmapLoc locate(FPS fps, int mapAccuracy, boolean onlyWifi) {
        try {
            // 基站指纹信息
            CachedLocation cell = getCellRecord(fps.cellStatus);
            // wifi指纹信息
            WifiScanResult wifi = getWifiRecord(fps.wifiStatus);

            AmapLoc result = null;
            // With onlyWifi set no position is resolved and null is returned, but the records are
            // still built, logged and saved.
            if (!onlyWifi) {
                // 定位
                result = OfflineLocator.resolveLocation(cell, wifi, mapAccuracy);
            }

            Logger.log("offcore", "locoff:" + Logger.format(buildLogString(fps, result, wifi, cell, mapAccuracy, onlyWifi)));

            // 保存基站记录
            LocationCorrector.saveCell(context, cell);
            // 保存wifi记录
            LocationCorrector.saveWifi(context, wifi);
            // 保存历史基站（保存全部基站，非过滤后），用于离线下载lac或id
            CellSaver.getInstance().save(context, cell);

            // History is cleared when callCount reaches 21, that is on every 21st successful call,
            // after which counting restarts.
            callCount += 1;
            // 周期性清除历史记录
            if (callCount > 20) {
                CacheStore.getInstance(context).clearHistory();
                callCount = 0;
            }
            // A positive mapAccuracy is treated as the online case by filterLocation.
            return filterLocation((mapAccuracy > 0), result);
        } catch (Throwable ee) {
            // Any failure, including a null fps, is logged and turned into a null result.
            Logger.logException(ee);
            return null;
        }
    }

    /**
     * 校准
     * @param fps fps
     * @param result 定位结果
     * @param source 定位的来源，从wifi、基站等
     */
    public void correctLocation(FPS fps, AmapLoc result, String source) {
        if (result == null || listener == null) {
            return;
        }

        // Fixes coarser than the listener's maximum accuracy are not used to correct cached
        // records.
        if (result.getAccuracy() > listener.getMaxAccuracy()) {
            return;
        }

        CachedLocation cell = getCellRecord(fps.cellStatus);
        WifiScanResult wifi = getWifiRecord(fps.wifiStatus);
        LocationCorrector.correctWithHistory(context, options, cell, wifi, result, source);
    }

    /**
     * 获取基站记录
     */
    private CachedLocation getCellRecord(CellStatus cs) {
        // The cell key is derived from the cell status and also converted to a numeric id; both go
        // to the cache lookup.
        String key = CellKeys.buildKey(cs);
        long fpid = CellKeys.toId(key);
        return CacheStore.getInstance(context).queryCell(key, fpid);
    }

    /**
     * 获取wifi记录
     */
    private WifiScanResult getWifiRecord(WifiStatus wifiStatus) {
        WifiScanResult record = new WifiScanResult();
        // Encoding fills record.wifiNum and record.wifiMap before the cache query receives the
        // same record object.
        String wifis = encodeWifiList(wifiStatus, record);
        CacheStore.getInstance(context).queryWifi(wifis, record);
        return record;
    }

    /**
     * 对wifi列表进行编码
     * @param wifiStatus wifiStatus
     * @param record 临时wifi对象对象
     * @return wifi列表字符串
     */
    private String encodeWifiList(WifiStatus wifiStatus, WifiScanResult record) {
        StringBuilder sb = new StringBuilder();
        if (wifiStatus != null && wifiStatus.numWiFis() > 0) {
            List<WiFi> wiFis = new ArrayList<WiFi>();
            // log age
            List<Integer> ageList = new ArrayList<Integer>();
            for (WiFi wifi : wifiStatus.getWifiList()) {
                // Age in whole seconds since the access point was last updated; only entries
                // younger than the configured maximum age are kept, though every age is logged.
                int age = (int) ((System.currentTimeMillis() - wifi.lastUpdateUtcMills) / 1000);
                if (age < OfflineConfig2.getInstance().getWifiMaxAge()) {
                    wiFis.add(wifi);
                }
                ageList.add(age);
            }

            String agestr = "wifi age:" + ageList.toString();
            if (logCount < 5 && ageList.size() > 0) {
                logCount++;
                StatsLogger.logData(100233, agestr.getBytes());
            }

            // Strongest signal first, so the 30-entry cap keeps the strongest access points.
            Collections.sort(wiFis, rssiComparator);

            // For example 35 fresh entries give num 30; wifiNum counts these even if some MACs
            // fail to convert and are left out of the list and map.
            int num = Math.min(wiFis.size(), 30);
            record.wifiNum = num;
            boolean isFirst = true;
            for (int i = 0; i < num; i++) {
                WiFi each = wiFis.get(i);
                long mac = CellKeys.toId(each.mac);
                // A MAC that CellKeys.toId maps to -1 is skipped; the first kept id gets no
                // leading comma, so the list reads like 123,456.
                if (mac != -1) {
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        sb.append(',');
                    }
                    sb.append(mac);

                    WifiRecord wifiRecord = new WifiRecord();
                    wifiRecord.id = mac;
                    wifiRecord.mac = each.mac;
                    wifiRecord.rssi = each.rssi;
                    record.wifiMap.put(mac, wifiRecord);
                }
            }
        }
        return sb.toString();
    }

    /**
     * 过滤对外返回结果
     */
    private AmapLoc filterLocation(boolean online, AmapLoc result) {
        if (result == null) {
            return null;
        }

        // When online, cell-only fixes of type "file" are withheld and counted under their own
        // stats event.
        if (online && "file".equals(result.getType())) {
            StatsLogger.logEvent(100507);
            return null;
        }

        if (online) {
            StatsLogger.logEvent(100035);
        } else {
            StatsLogger.logEvent(100036);
        }

        return result;
    }

    /**
     * Produces time;mapAccuracy;onlyWifi;{registered cells};location;wifi map;cell record, or an
     * empty string if any part throws.
     */
    private String buildLogString(FPS fps, AmapLoc result, WifiScanResult wifi, CachedLocation cell, int mapAccuracy, boolean onlyWifi) {
        String logString = "";
        try {
            StringBuilder sb = new StringBuilder();

            sb.append(System.currentTimeMillis()).append(";");
            sb.append(mapAccuracy).append(";");
            sb.append(onlyWifi).append(";");

            sb.append("{");

            if (fps.cellStatus.cellStateList2 != null) {
                for (CellState cellState : fps.cellStatus.cellStateList2) {
                    if (cellState.registered) {
                        sb.append(cellState.toString());
                    }
                }
            }

            sb.append("};");

            sb.append(LocationFormat.toLogString(result)).append(";");

            sb.append(wifi.wifiMap.toString()).append(";");

            sb.append(cell.toString());

            logString = sb.toString();
        } catch (Exception e) {
            Logger.logException(e);
        }

        return logString;
    }

    public static class RssiComparator implements Comparator<WiFi> {
        private RssiComparator() {
        }

        @Override
        public int compare(WiFi o1, WiFi o2) {
            return compareRssi(o1, o2);
        }

        public int compareRssi(WiFi o1, WiFi o2) {
            // The arguments are reversed so a higher RSSI sorts first: -40 comes before -70.
            return Integer.compare(o2.rssi, o1.rssi);
        }
    }
}
