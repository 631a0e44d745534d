package com.amap.location.common.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The access points of one scan and the one the phone is connected to; updateTime is in the
 * elapsedRealtime clock.
 */
public class WifiStatus {
    public WiFi mainWifi;
    public long updateTime;
    public List<WiFi> wifiList = new ArrayList<>();

    public List<WiFi> getWifiList() {
        return wifiList;
    }

    public int numWiFis() {
        return wifiList.size();
    }

    public WiFi getWiFi(int index) {
        return wifiList.get(index);
    }
}
