package com.amap.location.common.model;

/**
 * One access point of a scan; mac is the BSSID as a number.
 */
public class WiFi {
    public long mac;
    public String ssid;
    public int rssi;
    public int frequency;
    public long lastUpdateUtcMills;

    public WiFi(long mac, String ssid, int rssi, int frequency, long lastUpdateUtcMills) {
        this.mac = mac;
        this.ssid = ssid;
        this.rssi = rssi;
        this.frequency = frequency;
        this.lastUpdateUtcMills = lastUpdateUtcMills;
    }

    public String getKey() {
        return String.valueOf(mac);
    }

    @Override
    public String toString() {
        return "[" + mac + "," + ssid + "," + rssi + "]";
    }
}
