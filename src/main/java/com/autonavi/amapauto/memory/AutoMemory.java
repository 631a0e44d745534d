/*
 * Reports memory use of the current process and of the whole device through Android's
 * ActivityManager, reached via the context held by JniContext, each call returning a new info
 * object.
 */
package com.autonavi.amapauto.memory;

import android.app.ActivityManager;
import android.os.Build;

import androidx.annotation.Keep;

import unnamed.JniContext;
import unnamed.Logger;

@Keep
public class AutoMemory {
    private static final String TAG = "AutoMemory";

    /**
     * Stores the total PSS of this process in totalPrivateDirty; any exception is logged and the
     * object is returned with whatever had been set before it.
     */
    public static ProcessMemoryInfo getProcessMemoryInfo() {
        ProcessMemoryInfo info = new ProcessMemoryInfo();
        try {
            android.os.Debug.MemoryInfo[] memInfo;
            int pID = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) JniContext
                    .getInstance().getContext().getSystemService("activity");
            if (activityManager != null) {
                memInfo = activityManager.getProcessMemoryInfo(new int[]{pID});
                info.totalPrivateDirty = memInfo[0].getTotalPss();
            } else {
                info.totalPrivateDirty = 0;
            }

        } catch (Exception e) {
            Logger.logException(TAG, "getProcessMemeryInfo Exception:", e);
        }
        return info;
    }

    /**
     * Unlike the process query there is no try block here; with no ActivityManager every size
     * keeps its default.
     */
    public static SystemMemoryInfo getSystemMemoryInfo() {

        SystemMemoryInfo systemMemoryInfo = new SystemMemoryInfo();
        ActivityManager activityManager = (ActivityManager) JniContext
                .getInstance().getContext().getSystemService("activity");
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        if (activityManager != null) {
            activityManager.getMemoryInfo(outInfo);
            // totalMem exists only from API 16, so older systems report a total of 0.
            if (Build.VERSION.SDK_INT >= 16) {
                systemMemoryInfo.totalSize = outInfo.totalMem;
            } else {
                systemMemoryInfo.totalSize = 0;
            }
            systemMemoryInfo.availSize = outInfo.availMem;
            systemMemoryInfo.lowThresholdSize = outInfo.threshold;
        }

        return systemMemoryInfo;
    }
}
