package com.amap.location.icecream;

import android.content.Context;

import org.json.JSONObject;

/**
 * Runs the plugin download for the "locsdk_plugin" cloud config; a new config restarts it.
 */
public class PluginManager {
    public static volatile PluginManager instance;
    public IcecreamManager manager = new IcecreamManager();

    public static PluginManager getInstance() {
        if (instance == null) {
            synchronized (PluginManager.class) {
                if (instance == null) {
                    instance = new PluginManager();
                }
            }
        }
        return instance;
    }

    public void load(Context context, JSONObject config) {
        manager.start(context, config);
    }

    public void stop() {
        manager.stop();
    }
}
