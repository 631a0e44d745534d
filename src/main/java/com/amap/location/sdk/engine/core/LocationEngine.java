package com.amap.location.sdk.engine.core;

import android.content.Context;
import android.os.Looper;

import com.amap.location.collection.util.ApplicationInfoCache;
import com.amap.location.common.log.Logger;
import com.amap.location.sdk.ServerUrls;
import com.amap.location.sdk.config.ConfigApplier;
import com.amap.location.sdk.config.ConfigSession;
import com.amap.location.sdk.fusion.LocationManagerProxy;
import com.amap.location.sdk.provider.ThirdLocationProvider;
import com.amap.location.sdk.runtime.HuaweiCompat;
import com.amap.location.sdk.runtime.Scheduler;
import com.amap.location.uptunnel.UpTunnel;

import org.json.JSONObject;

/**
 * Starts the SDK's modules on the service's looper: system location, the up tunnel, the cloud
 * config that configures the rest, and the scheduler of the basic data collection.
 */
public class LocationEngine {
    public Context context;
    public Looper looper;
    public ConfigSession configSession;

    public LocationEngine(Context context, Looper looper) {
        this.context = context;
        this.looper = looper;
    }

    public void start() {
        ServerUrls.init(context);
        HuaweiCompat.init(context);
        ApplicationInfoCache.register(context);
        LocationManagerProxy.getInstance().init(context);
        ThirdLocationProvider.init(context);
        UpTunnel.init(context);
        configSession = new ConfigSession(context, new ConfigSession.ConfigListener() {
            @Override
            public void onConfig(String config) {
                try {
                    ConfigApplier.apply(context, new JSONObject(config));
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        });
        Scheduler.getInstance().start(context, looper);
    }

    public void stop() {
        if (configSession != null) {
            configSession.stop();
            configSession = null;
        }
        Scheduler.getInstance().stop();
        UpTunnel.stop();
    }
}
