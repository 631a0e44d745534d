/*
 * Applies device-specific settings at startup: on API level 28 or later from the matching
 * manufacturer it sets the scan interval to 12000, then always initialises DeviceCompat.
 */
package com.amap.location.sdk.runtime;

import android.content.Context;
import android.os.Build;

import com.amap.location.common.device.DeviceCompat;
import com.amap.location.scan.ScanSettings;

public class HuaweiCompat {

    public static final boolean isHuawei = Build.MANUFACTURER.toUpperCase().equals("HUAWEI");

    public static void init(Context context) {

        if (Build.VERSION.SDK_INT >= 28 && isHuawei) {
            ScanSettings.interval = 12000L;
        }
        DeviceCompat.init(context);
    }
}
