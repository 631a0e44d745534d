/*
 * Starts the background service when the device finishes booting, including locked boot, or when
 * the custom start-background action arrives. Other actions and null intents are ignored.
 */
package com.autonavi.amapauto.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AutoBackgroundWorker;
import unnamed.FuncConfig;
import unnamed.Logger;
import unnamed.PermissionUtils;

public class AutoStartupReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (null != intent) {
            Logger.log("AutoStartupReceiver", "StartupReceiver onReceive() action = {?}" + intent.getAction(), new Object[0]);
            if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())
                    || "AUTONAVI_START_BACKGROUND".equals(intent.getAction())
                    || Intent.ACTION_LOCKED_BOOT_COMPLETED.equals(intent.getAction())) {
                startAutoService(context);
            }
        }
    }


    public final void startAutoService(Context context) {
        // When isNeedFrontMemory is set (it defaults to true), the service starts only if
        // write-external-storage permission is granted. When the flag is false, no permission is
        // checked.
        if (FuncConfig.getInstance().getBoolean("isNeedFrontMemory", true)) {
            if (!PermissionUtils.checkPermissions(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                Logger.log("AutoStartupReceiver", "startAutoService checkPermissions fail");
                return;
            }
        }
        // SecurityException and IllegalStateException from the start are logged and swallowed, so
        // a refused start never escapes onReceive. Any other exception still propagates.
        try {
            // This log is written before the start call, so it appears even when the start then
            // throws.
            Logger.log("AutoStartupReceiver", "startAutoService success");
            AutoBackgroundWorker.getInstance().startAutoBackgroundService(context, true);
        } catch (SecurityException e) {
            Logger.log("AutoStartupReceiver", "StartupReceiver startService catch Exception e = {?}.", e);
        } catch (IllegalStateException illegalStateException) {
            Logger.log("AutoStartupReceiver", "StartupReceiver startService catch Exception e = {?}.", illegalStateException);
        }
    }
}
