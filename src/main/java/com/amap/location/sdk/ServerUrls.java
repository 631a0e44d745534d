package com.amap.location.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Addresses of the SDK's servers: cloud config, collection upload, up tunnel and offline data. All
 * are paths on one host, read from the manifest's "locsdk_server" meta-data by init unless setHost
 * chose it.
 */
public class ServerUrls {
    public static volatile String host = "http://localhost:8765";
    public static volatile boolean hostSet;

    public static void setHost(String value) {
        host = value;
        hostSet = true;
    }

    public static void init(Context context) {
        if (hostSet) {
            return;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String value = info.metaData == null ? null : info.metaData.getString("locsdk_server");
            if (!TextUtils.isEmpty(value)) {
                host = value;
            }
        } catch (Exception e) {
            // keeps the current host
        }
    }

    public static String configUrl() {
        return host + "/locsdk/config";
    }

    public static String collectUrl() {
        return host + "/locsdk/collect";
    }

    public static String tunnelUrl() {
        return host + "/locsdk/tunnel";
    }

    public static String offlineUrl() {
        return host + "/locsdk/offline";
    }

    /**
     * Whether cloud config may be applied: not while the switch is off or without a context.
     */
    public static class ConfigPolicy {
        public static volatile boolean enabled = true;

        public static boolean isBlocked(Context context) {
            return !enabled || context == null;
        }
    }
}
