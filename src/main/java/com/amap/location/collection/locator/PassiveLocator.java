package com.amap.location.collection.locator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationListener;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.location.collection.CollectionConfig;
import com.amap.location.common.log.Logger;
import com.amap.location.scan.ScanSettings;
import com.amap.location.system.gps.LocationSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the fixes other clients get (the passive provider) and pairs each with the latest wifi
 * scan; while wifi collection is on it asks for a scan at most every ScanSettings.interval.
 */
public class PassiveLocator {
    public Context context;
    public CollectionConfig.SensorConfig sensorConfig;
    public PassiveLocationCallback callback;
    public Handler handler;
    public WifiManager wifiManager;
    public List<ScanResult> scanResults = new ArrayList<>();
    public long scanTime;
    public long lastScanRequest;
    public boolean requesting;

    public LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            requestScan();
            long elapsed = location.getElapsedRealtimeNanos() > 0 ? location.getElapsedRealtimeNanos() / 1000000L : SystemClock.elapsedRealtime();
            callback.onLocationChanged(location, scanResults, scanTime, elapsed);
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

    public BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                List<ScanResult> results = wifiManager.getScanResults();
                scanResults = results == null ? new ArrayList<ScanResult>() : results;
                scanTime = SystemClock.elapsedRealtime();
            } catch (SecurityException e) {
                Logger.error(e);
            }
        }
    };

    public PassiveLocator(Context context, CollectionConfig.SensorConfig sensorConfig, PassiveLocationCallback callback, Looper looper) {
        this.context = context;
        this.sensorConfig = sensorConfig;
        this.callback = callback;
        this.handler = new Handler(looper);
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * minDistance is in metres.
     */
    public void requestUpdates(String provider, long intervalMs, float minDistance) {
        if (requesting) {
            return;
        }
        if (sensorConfig.isWifiEnabled()) {
            context.registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION), null, handler);
        }
        LocationSettings.getInstance(context).requestLocationUpdates(provider, intervalMs, minDistance, listener, handler.getLooper());
        requesting = true;
    }

    public void requestScan() {
        long now = SystemClock.elapsedRealtime();
        if (!sensorConfig.isWifiEnabled() || wifiManager == null || now - lastScanRequest < ScanSettings.interval) {
            return;
        }
        lastScanRequest = now;
        try {
            wifiManager.startScan();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public void removeUpdates() {
        if (!requesting) {
            return;
        }
        LocationSettings.getInstance(context).removeUpdates(listener);
        if (sensorConfig.isWifiEnabled()) {
            try {
                context.unregisterReceiver(scanReceiver);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        requesting = false;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        scanResults = new ArrayList<>();
    }
}
