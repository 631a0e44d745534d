package com.amap.location.common.device;

import android.content.Context;
import android.os.Build;

/**
 * Device quirks the SDK's modules ask about; init is called once at start.
 */
public class DeviceCompat {
    public static volatile Context context;
    /**
     * From Android 9 the system throttles wifi scans of background apps.
     */
    public static volatile boolean wifiScanThrottled;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        wifiScanThrottled = Build.VERSION.SDK_INT >= 28;
    }
}
