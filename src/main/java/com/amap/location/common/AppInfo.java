package com.amap.location.common;

/**
 * The tag the cloud config gives the app ("alc"), sent with network location requests.
 */
public class AppInfo {
    public static volatile String tag;

    public static String getTag() {
        return tag;
    }

    public static void setTag(String value) {
        tag = value;
    }
}
