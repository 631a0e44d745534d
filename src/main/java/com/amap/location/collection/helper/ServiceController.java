package com.amap.location.collection.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.amap.location.collection.CollectionConfig;
import com.amap.location.common.network.IHttpClient;

/**
 * Restarts the collection when the date changes, so each day's collection starts afresh.
 */
public class ServiceController {
    public Context context;
    public CollectionConfig config;
    public IHttpClient httpClient;
    public ControllerCallback callback;
    public boolean started;

    public interface ControllerCallback {

        void onRestart();
    }

    public BroadcastReceiver dateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_DATE_CHANGED.equals(intent.getAction()) && callback != null) {
                callback.onRestart();
            }
        }
    };

    public ServiceController(Context context, CollectionConfig config, IHttpClient httpClient, ControllerCallback callback) {
        this.context = context;
        this.config = config;
        this.httpClient = httpClient;
        this.callback = callback;
    }

    public synchronized void start() {
        if (!started) {
            context.registerReceiver(dateReceiver, new IntentFilter(Intent.ACTION_DATE_CHANGED));
            started = true;
        }
    }

    public synchronized void stop() {
        if (started) {
            context.unregisterReceiver(dateReceiver);
            started = false;
        }
    }
}
