package com.amap.location.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * What the uploads say about the device.
 */
public class SystemInfo {
    public static final String SDK_VERSION = "8.9.08.24";

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * The active network's type and subtype, e.g. "WIFI" or "MOBILE:LTE"; "" offline.
     */
    public static String getNetworkInfo(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null) {
                return "";
            }
            String sub = info.getSubtypeName();
            return sub == null || sub.isEmpty() ? info.getTypeName() : info.getTypeName() + ":" + sub;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getSimOperator(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? "" : tm.getSimOperator();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Seconds since the phone booted, as text.
     */
    public static String getCarrierTime(Context context) {
        return String.valueOf(android.os.SystemClock.elapsedRealtime() / 1000);
    }
}
