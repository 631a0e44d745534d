package com.autonavi.amapauto.framework;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.AppContextHolder;
import unnamed.Logger;

/**
 * The app's key-value configuration, kept in the "TurboConfig" preferences file. Values are
 * strings; "1" and "true" read as enabled. A sub channel, once set, is the channel that
 * getChannelId reports instead of the main one.
 */
public class TurboConfig {
    public static final TurboConfig INSTANCE = new TurboConfig();
    public SharedPreferences prefs;
    public String abi;
    public boolean hookEnabled;
    public boolean mainProcess;
    public int workerTid;

    public static TurboConfig getInstance() {
        return INSTANCE;
    }

    /** Opens the store early, before the native libraries load. */
    public void preload() {
        prefs();
    }

    public void load() {
        SharedPreferences sp = prefs();
        Logger.debug("TurboConfig", "load {?} values", sp == null ? 0 : sp.getAll().size());
    }

    public synchronized SharedPreferences prefs() {
        if (prefs == null) {
            Context context = AppContextHolder.getContext();
            if (context != null) {
                prefs = context.getSharedPreferences("TurboConfig", Context.MODE_PRIVATE);
            }
        }
        return prefs;
    }

    public String getString(String key, String defValue) {
        SharedPreferences sp = prefs();
        return sp == null ? defValue : sp.getString(key, defValue);
    }

    /** Returns false when the store cannot be opened. */
    public boolean setString(String key, String value) {
        SharedPreferences sp = prefs();
        return sp != null && sp.edit().putString(key, value).commit();
    }

    /** A value that is not a number gives the default. */
    public int getInt(String key, int defValue) {
        String value = getString(key, null);
        if (value == null) {
            return defValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        String value = getString(key, null);
        return value == null ? defValue : isTrue(value);
    }

    public boolean isEnabled(String key, String defValue) {
        return isTrue(getString(key, defValue));
    }

    /** True when the key holds exactly the value. */
    public boolean hasValue(String key, String value) {
        return value != null && value.equals(getString(key, null));
    }

    public static boolean isTrue(String value) {
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    public String getMainChannelId() {
        return getString("channelId", "");
    }

    public String getChannelId() {
        String sub = getString("subChannelId", "");
        return sub.isEmpty() ? getMainChannelId() : sub;
    }

    /** An empty id clears the sub channel, so the main channel applies again. */
    public boolean setSubChannel(String channelId) {
        return setString("subChannelId", channelId == null ? "" : channelId);
    }

    public void setAbi(String abi) {
        this.abi = abi;
    }

    public void setHookEnabled(boolean enabled) {
        this.hookEnabled = enabled;
    }

    public void setMainProcess(boolean mainProcess) {
        this.mainProcess = mainProcess;
    }

    public void setWorkerTid(int tid) {
        this.workerTid = tid;
    }
}
