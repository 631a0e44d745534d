package com.amap.location.scan;

/**
 * Wifi scan settings of the collection: the least time between two scans, in ms.
 */
public class ScanSettings {
    public static volatile long interval = 10000L;
}
