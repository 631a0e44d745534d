package com.amap.location.offline.model;

/**
 * A scanned access point and, when the offline data knows it (valid), its stored position:
 * encoded longitude and latitude, accuracy in metres and how many samples made it (count).
 */
public class WifiRecord {
    public long id;
    public long mac;
    public int rssi;
    public boolean valid;
    public int encodedLon;
    public int encodedLat;
    public int accuracy;
    public int count;

    @Override
    public String toString() {
        return id + "@" + rssi + "@" + valid + "@" + count + "@" + accuracy;
    }
}
