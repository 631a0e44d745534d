/*
 * Serves as the single entry point that owns one CollectionManager and one ServiceController for
 * the lifetime of a start. Every public method and the restart path are synchronized on the
 * instance, so start, stop, restart and the pass-through calls never interleave. start must come
 * first; until then, and after stop, collectData returns null and upload does nothing. The
 * ServiceController's restart callback swaps in a fresh CollectionManager that uses the same
 * context, config and HTTP client.
 */
package com.amap.location.collection;

import android.content.Context;

import com.amap.location.collection.helper.ServiceController;
import com.amap.location.collection.upload.CollectionResult;
import com.amap.location.common.network.IHttpClient;

/**
 * 定位数据采集总控制类
 *
 */
public class CollectionController {
    public boolean started;
    public Context context;
    public CollectionConfig config;
    public IHttpClient httpClient;
    public CollectionManager collectionManager;
    public ServiceController controller;

    public synchronized CollectionResult collectData() {
        if (started) {
            return collectionManager.collectData();
        }

        return null;
    }

    /**
     * A second start while running is ignored, so the arguments of that call are discarded.
     */
    public synchronized void start(Context context, CollectionConfig config, IHttpClient httpClient) {
        if (started) {
            return;
        }

        started = true;
        // Only the application context is kept, so the controller does not hold a reference to a
        // short-lived caller context.
        this.context = context.getApplicationContext();
        this.config = config;
        this.httpClient = httpClient;

        // 启动服务控制器，其回调时重启采集
        controller = new ServiceController(this.context, this.config, this.httpClient,
                new ServiceController.ControllerCallback() {
                    @Override
                    public void onRestart() {
                        restartCollection();
                    }
                });
        controller.start();

        // 启动数据采集
        collectionManager = new CollectionManager(this.context, this.config, this.httpClient);
        collectionManager.start();
    }

    public synchronized void stop() {
        if (!started) {
            return;
        }

        controller.stop();
        // requestStop returns at once; the manager shuts down on its own thread afterwards.
        collectionManager.requestStop();
        started = false;
    }

    public synchronized void upload(boolean ok, CollectionResult result) {
        if (started) {
            collectionManager.upload(ok, result);
        }
    }

    private synchronized void restartCollection() {
        // 重新启动数据采集
        if (started) {
            // The old manager's stop is only queued, so it may still be shutting down while the
            // new one starts. After stop, started is false and a late restart callback does
            // nothing.
            collectionManager.requestStop();
            collectionManager = new CollectionManager(context, config, httpClient);
            collectionManager.start();
        }
    }

    public static String getVersion() {
        // A fixed string that does not depend on any instance state.
        return "v74";
    }
}
