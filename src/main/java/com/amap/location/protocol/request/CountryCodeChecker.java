package com.amap.location.protocol.request;

import android.content.Context;
import android.os.Build;

import com.amap.location.common.CommonUtils;
import com.amap.location.common.util.NetworkUtils;
import com.amap.location.sdk.netparams.NetworkParams;

/**
 * Where the phone is and what it is, for the network location request.
 */
public class CountryCodeChecker {
    /**
     * Mobile country codes of China (460 to 469 are reserved for it).
     */
    public static boolean isDomestic(int mcc) {
        return mcc >= 460 && mcc <= 469;
    }

    public static String getChannel() {
        return NetworkParams.getAosChannel();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * "wifi", "mobile" or "none".
     */
    public static String getNetworkType(Context context) {
        switch (NetworkUtils.getNetworkType(context)) {
            case NetworkUtils.TYPE_WIFI:
                return "wifi";
            case NetworkUtils.TYPE_MOBILE:
                return "mobile";
            default:
                return "none";
        }
    }

    public static String getServiceName(Context context) {
        return context == null ? CommonUtils.getProduct() : context.getPackageName();
    }

    /**
     * 1 for the in-car head unit this SDK runs on.
     */
    public static int getDeviceType() {
        return 1;
    }
}
