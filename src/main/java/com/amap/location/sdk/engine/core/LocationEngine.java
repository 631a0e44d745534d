package com.amap.location.sdk.engine.core;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.service.AMapService;
import com.amap.location.collection.util.ApplicationInfoCache;
import com.amap.location.common.log.Logger;
import com.amap.location.config.ConfigManager;
import com.amap.location.network.ClientConfig;
import com.amap.location.offline.OfflineConfig;
import com.amap.location.offline.engine.OfflineManager;
import com.amap.location.sdk.ServerUrls;
import com.amap.location.sdk.config.ConfigApplier;
import com.amap.location.sdk.config.ConfigSession;
import com.amap.location.sdk.fusion.LocationManagerProxy;
import com.amap.location.sdk.gnss.GnssMeasurementHub;
import com.amap.location.sdk.gnss2.GnssFixController;
import com.amap.location.sdk.gnss2.TunnelDispatcher;
import com.amap.location.sdk.netparams.LocationForwarder;
import com.amap.location.sdk.online.OnlineLocationHandler;
import com.amap.location.sdk.params.DefaultParams;
import com.amap.location.sdk.provider.ThirdLocationProvider;
import com.amap.location.sdk.runtime.HuaweiCompat;
import com.amap.location.sdk.runtime.Scheduler;
import com.amap.location.system.gps.LocationSettings;
import com.amap.location.uptunnel.UpTunnel;

import org.json.JSONObject;

/**
 * Starts the SDK's modules on the service's looper: system location, the up tunnel, the cloud
 * config that configures the rest, the scheduler of the basic data collection, the offline data
 * download, the online location and the GNSS measurement hub with its soft solver (switched on by
 * the cloud config), its fence filter and the measurement sampler ("gdd"). The fixes that system
 * location gives take their way through the online location and the GNSS modules; the soft
 * solver's fixes are the service's.
 */
public class LocationEngine {
    public Context context;
    public Looper looper;
    public ConfigSession configSession;
    public OfflineManager offlineManager;
    public OnlineLocationHandler onlineHandler;
    public GnssMeasurementHub gnssHub;
    public LocationForwarder gnssForwarder;
    public GnssFixController gnssFixController;
    public TunnelDispatcher tunnelDispatcher;

    public LocationListener fixListener = location -> {
        onlineHandler.updateLocation(location);
        if (LocationManager.GPS_PROVIDER.equals(location.getProvider())) {
            gnssHub.onLocationChanged(location);
            gnssFixController.onLocation(location);
            tunnelDispatcher.onLocation(location);
        }
    };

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
        offlineManager = new OfflineManager(context, new OfflineConfig(), ConfigManager.getDefaultConfig());
        offlineManager.start();
        JSONObject params = new JSONObject();
        try {
            params = DefaultParams.create(context);
        } catch (Exception e) {
            Logger.error(e);
        }
        onlineHandler = new OnlineLocationHandler(context, new ClientConfig(), params, looper);
        onlineHandler.start();
        gnssHub = new GnssMeasurementHub(context, looper);
        gnssForwarder = new LocationForwarder(gnssHub, AMapService::setLatestLocation);
        gnssFixController = new GnssFixController(context, looper, gnssHub);
        tunnelDispatcher = new TunnelDispatcher(context, looper);
        LocationSettings.getInstance(context).requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0, 0, fixListener, looper);
        configSession = new ConfigSession(context, new ConfigSession.ConfigListener() {
            @Override
            public void onConfig(String config) {
                try {
                    ConfigApplier.apply(context, new JSONObject(config));
                    // The soft solver runs, on the service's looper, once the cloud config has
                    // switched it on.
                    new Handler(looper).post(gnssForwarder::start);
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
        LocationSettings.getInstance(context).removeUpdates(fixListener);
        gnssForwarder.stop();
        gnssFixController.stop();
        tunnelDispatcher.stop();
        onlineHandler.stop();
        offlineManager.stop();
        UpTunnel.stop();
    }
}
