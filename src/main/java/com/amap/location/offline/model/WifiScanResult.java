package com.amap.location.offline.model;

import com.amap.location.common.model.AmapLoc;

import java.util.HashMap;
import java.util.Map;

/**
 * The access points of one scan looked up in the offline data: macList holds the hits as
 * "lon,lat,accuracy,rssi;" entries, hitCount how many there are.
 */
public class WifiScanResult {
    public int wifiNum;
    public Map<Long, WifiRecord> wifiMap = new HashMap<>();
    public StringBuilder macList = new StringBuilder();
    public int hitCount;
    public AmapLoc location;
}
