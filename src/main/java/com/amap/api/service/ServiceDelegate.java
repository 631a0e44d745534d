package com.amap.api.service;

import android.content.Context;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;

import com.amap.location.sdk.engine.EngineController;
import com.amap.location.sdk.handler.LocationRequestHandler;
import com.amap.location.sdk.provider.ThirdLocationProvider;

/**
 * What AMapService does: the first bind or start runs the location engine on its own thread, and
 * binders get the location provider service.
 */
public class ServiceDelegate {
    public static volatile ServiceDelegate instance;

    public Context context;
    public HandlerThread thread;
    public EngineController engine;
    public LocationProviderServiceImpl binder;
    public boolean started;

    public ServiceDelegate(Context context) {
        this.context = context;
        this.binder = new LocationProviderServiceImpl(new LocationRequestHandler(context));
    }

    public static ServiceDelegate getInstance(Context context) {
        if (instance == null) {
            synchronized (ServiceDelegate.class) {
                if (instance == null) {
                    instance = new ServiceDelegate(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        thread = new HandlerThread("AMapService");
        thread.start();
        engine = new EngineController(context, thread.getLooper());
        engine.start();
        started = true;
    }

    public IBinder bind(Intent intent) {
        ServiceConfig.update(intent);
        start();
        return binder;
    }

    public void startCommand(Intent intent, int flags, int startId) {
        ServiceConfig.update(intent);
        start();
    }

    public synchronized void destroy() {
        if (!started) {
            return;
        }
        engine.stop();
        thread.quitSafely();
        started = false;
    }

    public ThirdLocationProvider getThirdLocationProvider() {
        return ThirdLocationProvider.init(context);
    }
}
