/*
 * Creates the GPS source used by this package, handing the system source the application context
 * instead of the caller's context.
 */
package com.amap.location.gnss.provider;

import android.content.Context;

import com.amap.location.gps.GpsSource;
import com.amap.location.gps.SystemGpsSource;

// 创建gps系统处理类
public class ProviderFactory {

    public static GpsSource create(Context context) {
        return new SystemGpsSource(context.getApplicationContext());
    }

}
