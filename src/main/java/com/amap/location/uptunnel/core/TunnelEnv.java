package com.amap.location.uptunnel.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the tunnels share: the context, the stored counts and the app id under which they upload.
 */
public class TunnelEnv {
    public Context context;
    public SharedPreferences counts;

    public TunnelEnv(Context context) {
        this.context = context;
        this.counts = context.getSharedPreferences("uptunnel_counts", Context.MODE_PRIVATE);
    }

    public Context getContext() {
        return context;
    }

    /**
     * The count of id not yet uploaded.
     */
    public long getCount(int id) {
        return counts.getLong(String.valueOf(id), 0);
    }

    public void setCount(int id, long count) {
        counts.edit().putLong(String.valueOf(id), count).apply();
    }

    /**
     * The app's uid, which tells the server whose records these are.
     */
    public int getAppId() {
        return context.getApplicationInfo() == null ? -1 : context.getApplicationInfo().uid;
    }
}
