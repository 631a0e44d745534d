package com.amap.location.collection.util;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.amap.location.collection.model.WifiSignal;
import com.amap.location.common.util.MacUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WifiUtil {

    public static boolean isWifiEnabled(WifiManager wifiManager) {
        try {
            return wifiManager != null && (wifiManager.isWifiEnabled() || wifiManager.isScanAlwaysAvailable());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True when at least ratio of the access points of the larger scan are in both.
     */
    public static boolean isSimilar(List<ScanResult> a, List<ScanResult> b, double ratio) {
        if (a == null || b == null || a.isEmpty() || b.isEmpty()) {
            return false;
        }
        Set<String> macs = new HashSet<>();
        for (ScanResult r : a) {
            macs.add(r.BSSID);
        }
        int common = 0;
        for (ScanResult r : b) {
            if (macs.contains(r.BSSID)) {
                common++;
            }
        }
        return common >= ratio * Math.max(a.size(), b.size());
    }

    /**
     * Replaces out's content with the scan's access points that have a valid mac.
     */
    public static void toSignals(ArrayList<WifiSignal> out, List<ScanResult> results) {
        out.clear();
        for (ScanResult r : results) {
            long id = MacUtil.macToLong(r.BSSID);
            if (id <= 0) {
                continue;
            }
            WifiSignal signal = new WifiSignal();
            signal.bssid = r.BSSID;
            signal.id = id;
            signal.rssi = r.level;
            signal.frequency = r.frequency;
            out.add(signal);
        }
    }
}
