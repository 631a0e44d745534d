package com.amap.location.collection.helper;

import android.content.Context;
import android.os.PowerManager;

public class ScreenUtils {

    /**
     * Counts as on when the power service cannot tell.
     */
    public static boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm == null || pm.isInteractive();
    }
}
