package com.amap.location.fingerprint.match;

import java.util.HashSet;

/**
 * Main mac and all macs of a wifi scan.
 */
public class WifiFingerprint {

    /**
     * Holds 0 when there is no main wifi.
     */
    public long mainMac;
    public HashSet<Long> allMacs = new HashSet<Long>();

    @Override
    public String toString() {
        return "main: " + mainMac + ", all: " + allMacs.toString();
    }
}
