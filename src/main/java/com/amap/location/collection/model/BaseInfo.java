package com.amap.location.collection.model;

/**
 * The fix a collected record was taken at. provider: 1 gps, 2 network, 0 other; scanTime the
 * elapsedRealtime of the wifi scan.
 */
public class BaseInfo {
    public long time;
    public double longitude;
    public double latitude;
    public double altitude;
    public float accuracy;
    public float speed;
    public float bearing;
    public byte provider;
    public byte satelliteCount;
    public long scanTime;
}
