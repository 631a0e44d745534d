/*
 * Android service that hosts the floating window. Each start command that carries a layout type
 * under "bundle_layout_type" makes the window manager create a window of that type, with the
 * service as its context. Destroying the service removes the window.
 */
package com.autonavi.autofloat;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import unnamed.FloatWindowManager;
import unnamed.Logger;

/**
 * 悬浮窗服务
 */
public class FloatWindowService extends Service {
    public int layoutType;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.log("FloatWindowService", " onStartCommand enter");
        // The intent can be null when the system restarts the service, which the base
        // onStartCommand return value may allow.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // -9999 表示未传入布局类型
                layoutType = bundle.getInt("bundle_layout_type", -9999);
                Logger.log("FloatWindowService", " onStartCommand layoutType:{?}", layoutType);
                if(layoutType!=-9999){
                    applyLayoutType(layoutType);
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public final void applyLayoutType(final int layoutType) {
        FloatWindowManager.getInstance().createFloatWindow(this,layoutType);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.log("FloatWindowService", " onCreate enter");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log("FloatWindowService", " onDestroy enter");
        FloatWindowManager.getInstance().removeFloatWindow();
    }

    /**
     * Returns null, so binding yields no interface; it only records the extras' layout type, which
     * defaults to 0 here rather than -9999.
     */
    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                layoutType = bundle.getInt("bundle_layout_type", 0);
            }
        }
        return null;
    }
}
