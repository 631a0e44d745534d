package com.amap.location.common.util;

import android.content.Context;
import android.net.Uri;

import com.amap.location.common.CommonUtils;
import com.amap.location.common.TunnelDispatcher;
import com.amap.location.common.SystemInfo;

/**
 * The query of the SDK's request urls: "?pkg=..&product=..&sdk=..&adiu=..".
 */
public class UrlParamsBuilder {

    public static String build(Context context) {
        return "?pkg=" + Uri.encode(context == null ? "" : context.getPackageName())
                + "&product=" + Uri.encode(CommonUtils.getProduct())
                + "&sdk=" + Uri.encode(SystemInfo.getSdkVersion())
                + "&adiu=" + Uri.encode(TunnelDispatcher.getAdiu());
    }
}
