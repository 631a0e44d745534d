package com.amap.location.locator;

/**
 * Limits of the history of locations sent with network requests.
 */
public class LocationConfig {
    /**
     * A gps fix closer than this in time (ms) and range (m) to the last kept one is not kept.
     */
    public static final long HISLOC_USEGPS_TIME_DIS = 60 * 1000L;
    public static final float HISLOC_USEGPS_RANGE = 50f;
    public static final int GPS_CACHE_MAX_SIZE = 5;
    public static final int HISLOC_CACHE_MAX_SIZE = 20;
    /**
     * Scans with at least this many cells, or access points, are precise enough without history.
     */
    public static final int CELL_NUM = 8;
    public static final int WIFI_NUM = 20;
    /**
     * Seconds a history location stays usable.
     */
    public static final long HISLOC_EXPIRE_TIME = 24 * 60 * 60L;
}
