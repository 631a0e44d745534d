package com.amap.location.uptunnel;

import android.content.Context;

import com.amap.location.sdk.ServerUrls;
import com.amap.location.sdk.runtime.HttpClientAdapter;
import com.amap.location.uptunnel.core.UpTunnelManager;

/**
 * The process's up tunnel: counts and events reported before init are dropped.
 */
public class UpTunnel {
    public static volatile boolean sUseHttps = false;
    public static volatile UpTunnelManager manager;

    public static synchronized void init(Context context) {
        if (manager == null && context != null) {
            ConfigContainer config = new ConfigContainer();
            config.mHttpClient = HttpClientAdapter.getInstance();
            config.mCountTunnelConfig = new TunnelConfig();
            config.mEventTunnelConfig = new TunnelConfig();
            config.mKeyLogConfig = new TunnelConfig();
            config.mLogConfig = new TunnelConfig();
            config.mDataBlockTunnelConfig = new TunnelConfig();
            manager = new UpTunnelManager(context.getApplicationContext() != null ? context.getApplicationContext() : context, config);
        }
    }

    public static synchronized void stop() {
        if (manager != null) {
            manager.stop();
            manager = null;
        }
    }

    /**
     * The tunnel address, switched to https when the cloud config asks for it.
     */
    public static String getUrl() {
        String url = ServerUrls.tunnelUrl();
        return sUseHttps ? url.replaceFirst("^http:", "https:") : url;
    }

    public static void reportCount(int id) {
        UpTunnelManager m = manager;
        if (m != null) {
            m.sendCount(id);
        }
    }

    public static void reportEvent(int id, byte[] data) {
        UpTunnelManager m = manager;
        if (m != null) {
            m.sendEvent(id, data);
        }
    }
}
