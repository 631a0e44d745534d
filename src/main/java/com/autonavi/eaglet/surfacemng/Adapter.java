package com.autonavi.eaglet.surfacemng;

import android.app.Application;

import androidx.annotation.Keep;

import unnamed.JniContextBridge;
import unnamed.LoggerBridge;
import unnamed.MapController;
import unnamed.MapViewAdapter;
import unnamed.TurboConfigBridge;

/**
 * Where the surface manager finds the app: the bridges that AppStartupManager.initialize hands in,
 * and the manager itself.
 */
@Keep
public class Adapter {
    private static LoggerBridge logger;
    private static JniContextBridge jniContext;
    private static TurboConfigBridge turboConfig;
    private static MapController manager;
    private static MapViewAdapter mapViewAdapter;

    public static void setLogger(LoggerBridge bridge) {
        logger = bridge;
    }

    public static void setJNIContext(JniContextBridge bridge) {
        jniContext = bridge;
    }

    public static void setTurboConfig(TurboConfigBridge bridge) {
        turboConfig = bridge;
    }

    public static void setManager(MapController mapController) {
        manager = mapController;
    }

    public static void setMapViewAdapter(MapViewAdapter adapter) {
        mapViewAdapter = adapter;
    }

    public static JniContextBridge JNIContext() {
        return jniContext;
    }

    public static TurboConfigBridge TurboConfig() {
        return turboConfig;
    }

    public static MapController getManager() {
        return manager;
    }

    public static MapViewAdapter MapViewAdapter() {
        return mapViewAdapter;
    }

    public static Application getApplication() {
        return jniContext.getApplication();
    }

    /**
     * Goes to the app's logger once one is set and while it is enabled.
     */
    public static void log(String tag, String msg) {
        if (logger != null && logger.isEnabled()) {
            logger.log(tag, msg);
        }
    }
}
