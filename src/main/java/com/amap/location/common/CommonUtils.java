package com.amap.location.common;

/**
 * Process-wide identity and switches of the location SDK, set by the host at start.
 */
public class CommonUtils {
    public static volatile String product = "amap_auto";
    public static volatile String deviceId;
    public static volatile String imsi;
    public static volatile String macAddress;
    public static volatile byte logLevel = 3;
    /**
     * 0 while the SDK runs normally.
     */
    public static volatile int status = 0;
    /**
     * The positioning mode the host asked for; 6 keeps requests off the domestic url.
     */
    public static volatile int mode = 0;

    public static String getProduct() {
        return product;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static void setDeviceId(String id) {
        deviceId = id;
    }

    public static String getImsi() {
        return imsi;
    }

    public static void setImsi(String value) {
        imsi = value;
    }

    public static String getMacAddress() {
        return macAddress;
    }

    public static byte getLogLevel() {
        return logLevel;
    }

    public static void setLogLevel(byte level) {
        logLevel = level;
    }

    public static int getStatus() {
        return status;
    }

    public static int getMode() {
        return mode;
    }

    /**
     * Keeps the cache files of different products apart, e.g. "amap_auto".
     */
    public static String getFileSuffix() {
        return product == null ? "default" : product;
    }
}
