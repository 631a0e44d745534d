/*
 * Tracks the BSSID of the connected Wi-Fi access point and decides whether a Wi-Fi scan is worth
 * uploading along with a position fix. start registers a receiver for network state changes that
 * refreshes the BSSID, and stop unregisters it. getFilteredResults accepts a scan only if Wi-Fi is
 * enabled and the scan is fresh and non-empty. It also needs one of three conditions: no earlier
 * accepted scan, enough movement, or a scan that differs enough from the last one. Each accepted
 * scan and its fix become the new baseline.
 */
package com.amap.location.positioning;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.location.collection.model.WifiSignal;
import com.amap.location.collection.util.WifiUtil;
import com.amap.location.common.log.Logger;
import com.amap.location.common.util.MacUtil;

import java.util.ArrayList;
import java.util.List;

public class WifiScanner {
    public WifiManager wifiManager;
    public Context context;
    /**
     * -1 means no connection info is available; otherwise it holds the BSSID converted to a long
     * by MacUtil.
     */
    public long connectedBssid = -1L;
    public List<ScanResult> lastScanResults = new ArrayList<ScanResult>();
    /**
     * Reused buffer that getFilteredResults returns directly, so callers see its contents change
     * after the next accepted scan.
     */
    public ArrayList<WifiSignal> filteredResults = new ArrayList<WifiSignal>();
    /**
     * Fix that accompanied the last accepted scan; isMovedFarEnough measures distance from it.
     */
    public Location lastLocation;
    public Handler handler;

    public WifiScanner(Context context, Looper looper) {
        this.context = context;
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        handler = new Handler(looper);
    }

    private void updateBssid() {
        // Reset first so a missing connection or any thrown error leaves -1 rather than a stale
        // BSSID.
        connectedBssid = -1L;

        try {
            WifiInfo connectionInfo = wifiManager == null ? null : wifiManager.getConnectionInfo();
            if (connectionInfo != null) {
                connectedBssid = MacUtil.macToLong(connectionInfo.getBSSID());
            }
        } catch (Throwable e) {
            Logger.log(e);
        }
    }

    public BroadcastReceiver wifiStateReceiver;

    public void stop() {
        if (wifiStateReceiver != null) {
            try {
                context.unregisterReceiver(wifiStateReceiver);
                wifiStateReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    public long getConnectedBssid() {
        return connectedBssid;
    }

    public void start() {
        wifiStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    onWifiStateChanged(intent);
                } catch (Throwable e) {
                    // nothing
                }
            }
        };

        IntentFilter wifiFilter = new IntentFilter();
        wifiFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        try {
            // Passing the handler makes onReceive run on its looper instead of the main thread.
            context.registerReceiver(wifiStateReceiver, wifiFilter, null, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reads the BSSID once right away so a value is available without waiting for a broadcast.
        updateBssid();
    }

    /**
     * 定位中的wifi收集逻辑，需要对扫描结果的时效性做检查
     */
    private boolean shouldScan(Location location, List<ScanResult> srs, long scanTime, long gpsFailedTime) {
        if (!WifiUtil.isWifiEnabled(wifiManager)) {
            return false;
        }

        // 有几个必要条件
        // 1. 扫描结果的时效性，如果相差较大，该结果不能要
        // 2. 有效的扫描结果
        // 3. 如果之前没有结果，这时可以无任何条件上传
        // 4. 如果之前有上传结果，则需要检测两次结果的变化情况
        if (isScanTimeValid(location, scanTime, gpsFailedTime) && srs != null && srs.size() > 0) {

            if (lastLocation != null) {
                // 如果距离一定的距离，则上传
                if (!isMovedFarEnough(location)) {
                    // 没有位移到一定距离，则比较两次扫描结果的指纹
                    return !WifiUtil.isSimilar(srs, lastScanResults, 0.5);
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }

        return false;
    }

    public List<WifiSignal> getFilteredResults(Location location, List<ScanResult> srs, long scanTime, long gpsFailedTime) {
        // Only accepted scans replace lastScanResults and lastLocation. A rejected scan leaves the
        // baseline unchanged, so the next comparison is again against the last accepted scan.
        if (shouldScan(location, srs, scanTime, gpsFailedTime)) {
            WifiUtil.toSignals(filteredResults, srs);
            lastScanResults.clear();
            lastScanResults.addAll(srs);

            lastLocation = location;
            return filteredResults;
        }
        return null;
    }

    /**
     * 检查扫描结果的时效性
     */
    private boolean isScanTimeValid(Location location, long scanTime, long gpsFailedTime) {
        float speed = location.getSpeed();
        // Faster movement tightens the freshness window. At 12 m/s the scan must be less than 2000
        // ms older than gpsFailedTime, while at 5 m/s it may be up to 3499 ms older.
        int timeValidMs = speed >= 10.0F ? 2000 : 3500;
        // A scan taken after gpsFailedTime gives a negative gap and passes, while a scanTime of 0
        // or less always fails.
        return scanTime > 0 && (gpsFailedTime - scanTime) < timeValidMs;
    }

    private boolean isMovedFarEnough(Location location) {
        float speed = location.getSpeed();
        // The threshold grows with speed: above 10 m/s it is 200 m, above 2 m/s 50 m, otherwise 10
        // m. At 5 m/s a fix 40 m away is not far enough, so the fingerprint comparison decides.
        float minMovedDistance = 10.0F;

        if (speed > 10.0F) {
            minMovedDistance = 200.0F;
        } else if (location.getSpeed() > 2.0F) {
            minMovedDistance = 50.0F;
        }

        float distance = location.distanceTo(lastLocation);
        
        // The comparison is strict, so moving exactly the threshold distance does not count as far
        // enough.
        return distance > minMovedDistance;
    }

    private void onWifiStateChanged(Intent intent) {
        String action = intent.getAction();
        // Broadcasts without an action are ignored, as is any action other than a network state
        // change.
        if (action == null) {
            return;
        }

        switch (action) {
            case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                updateBssid();
                break;
        }
    }
}
