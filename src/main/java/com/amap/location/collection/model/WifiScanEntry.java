package com.amap.location.collection.model;

/**
 * One access point of an uploaded wifi scan; age in seconds.
 */
public class WifiScanEntry {
    public long mac;
    public String ssid;
    public int rssi;
    public int frequency;
    public int age;
}
