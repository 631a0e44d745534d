/*
 * Listens for connectivity and Wi-Fi broadcasts and turns them into calls on a
 * NetReceiverCallBack. register and unregister both use the Context held by JniContext and log
 * failures instead of throwing. onReceive drops the event when no callback is set, while
 * JniContext reports a destroy in progress, or when the intent is null. Otherwise Wi-Fi on/off,
 * connectivity and signal-strength broadcasts each map to one callback method.
 */
package com.autonavi.amapauto.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import unnamed.JniContext;
import unnamed.Logger;
import unnamed.NetReceiverCallBack;

/**
 * Title: {@link NetworkBroadcastReceiver}<p>
 * Description: 网络状态变化广播接收器<p>
 */

public class NetworkBroadcastReceiver extends BroadcastReceiver {
    /**
     * May be null; onReceive checks it on every broadcast before anything else.
     */
    public NetReceiverCallBack callback;

    public NetworkBroadcastReceiver(NetReceiverCallBack callback) {
        this.callback = callback;
    }

    public void unregister() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so
        // repeated or early calls only produce an error log.
        try {
            JniContext.getInstance().getContext().unregisterReceiver(this);
        } catch (Throwable t) {
            Logger.error("NetworkBroadcastReceiver", "[destroy]unregisterReceiver", t, new Object[0]);
        }
    }

    public void register() {
        IntentFilter filter = new IntentFilter();
        // STATE_CHANGE is registered but has no branch in onReceive, so it only produces the
        // action log line.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("android.net.wifi.RSSI_CHANGED");
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.setPriority(1000);

        try {
            // A registration failure is logged only, leaving the receiver silently unregistered.
            JniContext.getInstance().getContext().registerReceiver(this, filter);
        } catch (Exception e) {
            Logger.debug("NetworkBroadcastReceiver", "Exception", new Object[] {e});
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (this.callback == null) {
            Logger.debug("NetworkBroadcastReceiver", "[NetworkBroadcastReceiver]onReceive netReceiverCallBack == null", new Object[0]);
        } else {
            // Broadcasts arriving while JniContext reports a destroy in progress are ignored, so
            // the callback is not invoked during teardown.
            if (JniContext.getInstance().isDestroyRunning()) {
                Logger.debug("NetworkBroadcastReceiver", "[NetworkBroadcastReceiver]onReceive isDestroyRunning is true.", new Object[0]);
            } else if (intent == null) {
                Logger.debug("NetworkBroadcastReceiver", "[NetworkBroadcastReceiver]onReceive intent == null.", new Object[0]);
            } else {
                String action = intent.getAction();
                Logger.debug("NetworkBroadcastReceiver", "[NetworkBroadcastReceiver]onReceive action:{?}", new Object[] {action});
                if ("android.net.wifi.WIFI_STATE_CHANGED".equals(intent.getAction())) {
                    // "wifi_state" is WifiManager.EXTRA_WIFI_STATE. A missing extra yields 0,
                    // which matches no case below.
                    int wifiState = intent.getIntExtra("wifi_state", 0);
                    switch (wifiState) {
                        // 1 is WIFI_STATE_DISABLED and 3 is WIFI_STATE_ENABLED. The disabling,
                        // enabling and unknown states fall to default and are ignored.
                        case 1:
                            Logger.debug("NetworkBroadcastReceiver",
                                    "[NetworkBroadcastReceiver]onReceive WIFI状态:关闭" + wifiState,
                                    new Object[0]);
                            this.callback.onWifiStateChanged(false);
                            break;
                        case 3:
                            Logger.debug("NetworkBroadcastReceiver",
                                    "[NetworkBroadcastReceiver]onReceive WIFI状态:打开" + wifiState,
                                    new Object[0]);
                            this.callback.onWifiStateChanged(true);
                            break;
                        default:
                            break;
                    }
                }

                // This is a separate check from the Wi-Fi state one. A WIFI_STATE_CHANGED intent
                // matches neither branch, so each action triggers at most one callback.
                if (TextUtils.equals(action, "android.net.conn.CONNECTIVITY_CHANGE")) {
                    // The whole intent is passed so the callback can read connectivity extras
                    // itself.
                    this.callback.onConnectivityChanged(intent);
                } else if (TextUtils.equals(action, "android.net.wifi.RSSI_CHANGED")) {
                    this.callback.onRssiChanged();
                }
            }
        }
    }
}
