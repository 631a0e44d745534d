package com.amap.location.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.amap.location.cloud.callback.CloudCallback;
import com.amap.location.cloud.config.CloudConfig;
import com.amap.location.common.network.HttpRequest;
import com.amap.location.common.network.HttpResponse;
import com.amap.location.sdk.ServerUrls;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Fetches the cloud config from the config server at init and then every refreshMs, on its own
 * thread, until stop.
 */
public class CloudUpdater {
    public static volatile CloudUpdater instance;

    public Context context;
    public CloudConfig config;
    public volatile CloudCallback callback;
    public HandlerThread thread;
    public Handler handler;

    public Runnable fetchTask = new Runnable() {
        @Override
        public void run() {
            fetch();
            synchronized (CloudUpdater.this) {
                if (handler != null) {
                    handler.postDelayed(this, config.refreshMs);
                }
            }
        }
    };

    public static CloudUpdater getInstance() {
        if (instance == null) {
            synchronized (CloudUpdater.class) {
                if (instance == null) {
                    instance = new CloudUpdater();
                }
            }
        }
        return instance;
    }

    public synchronized void init(Context context, CloudConfig config) {
        this.context = context;
        this.config = config;
        if (thread == null) {
            thread = new HandlerThread("CloudUpdater");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        handler.removeCallbacks(fetchTask);
        handler.post(fetchTask);
    }

    public void setCallback(CloudCallback callback) {
        this.callback = callback;
    }

    public synchronized void stop() {
        if (thread != null) {
            handler.removeCallbacksAndMessages(null);
            thread.quitSafely();
            thread = null;
            handler = null;
        }
    }

    public static String getUrl() {
        String url = ServerUrls.configUrl();
        return CloudConfig.useHttps ? url.replaceFirst("^http:", "https:") : url;
    }

    /**
     * Posts product and version; a 200 answer with a body is the config.
     */
    public void fetch() {
        try {
            JSONObject body = new JSONObject();
            body.put("product", config.product);
            body.put("version", config.version);
            HttpRequest request = new HttpRequest();
            request.url = getUrl();
            request.body = body.toString().getBytes(StandardCharsets.UTF_8);
            HttpResponse response = config.httpClient == null ? null : config.httpClient.post(request);
            if (response != null && response.statusCode == 200 && response.body != null) {
                String content = new String(response.body, StandardCharsets.UTF_8);
                CloudCallback cb = callback;
                if (!TextUtils.isEmpty(content) && cb != null) {
                    cb.onResult(new CloudResult(content));
                }
            }
        } catch (Exception e) {
            // tried again at the next refresh
        }
        CloudCallback cb = callback;
        if (cb != null) {
            cb.onFinish();
        }
    }
}
