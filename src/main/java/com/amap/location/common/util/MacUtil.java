package com.amap.location.common.util;

public class MacUtil {

    /**
     * "aa:bb:cc:dd:ee:ff" as a number; -1 for null or a malformed address.
     */
    public static long macToLong(String mac) {
        if (mac == null) {
            return -1L;
        }
        String hex = mac.replace(":", "");
        if (hex.length() != 12) {
            return -1L;
        }
        try {
            return Long.parseLong(hex, 16);
        } catch (NumberFormatException e) {
            return -1L;
        }
    }
}
