package com.amap.location.collection.model;

/**
 * One scanned access point of a collected record: id is the mac as a number.
 */
public class WifiSignal {
    public String bssid;
    public long id;
    public int rssi;
    public int frequency;
    public long distance;
}
