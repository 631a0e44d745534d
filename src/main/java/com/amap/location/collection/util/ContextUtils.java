package com.amap.location.collection.util;

import android.content.Context;

public class ContextUtils {

    public static String getPackageName(Context context) {
        return context == null ? "" : context.getPackageName();
    }
}
