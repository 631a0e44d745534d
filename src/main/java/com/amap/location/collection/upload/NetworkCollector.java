package com.amap.location.collection.upload;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.amap.location.cache.DeviceInfoEncoder;
import com.amap.location.collection.CollectionConfig;
import com.amap.location.collection.cache.LocationCache;
import com.amap.location.common.log.Logger;
import com.amap.location.common.network.HttpRequest;
import com.amap.location.common.network.HttpResponse;
import com.amap.location.common.network.IHttpClient;
import com.amap.location.common.util.NetworkUtils;
import com.amap.location.sdk.ServerUrls;

/**
 * Uploads the cached records to the collection server over wifi every UPLOAD_INTERVAL_MS while
 * the upload switch is on, and counts the bytes sent per network type and day. Callers that carry
 * the records in their own requests read batches here and report the outcome.
 */
public class NetworkCollector {
    public static final long UPLOAD_INTERVAL_MS = 10 * 60 * 1000L;
    public static final int BATCH_COUNT = 20;
    public static final long BATCH_BYTES = 100 * 1024L;
    public static final long MOBILE_DAILY_BYTES = 1024 * 1024L;

    public Context context;
    public Handler handler;
    public LocationCache cache;
    public IHttpClient httpClient;
    public CollectionConfig config;
    public DeviceInfoEncoder encoder;
    public SharedPreferences stats;

    public Runnable uploadTask = new Runnable() {
        @Override
        public void run() {
            uploadNow();
            handler.postDelayed(this, UPLOAD_INTERVAL_MS);
        }
    };

    public NetworkCollector(Context context, Looper looper, LocationCache cache, IHttpClient httpClient, CollectionConfig config) {
        this.context = context;
        this.handler = new Handler(looper);
        this.cache = cache;
        this.httpClient = httpClient;
        this.config = config;
        this.stats = context.getSharedPreferences("collection_upload", Context.MODE_PRIVATE);
    }

    public void start() {
        handler.postDelayed(uploadTask, UPLOAD_INTERVAL_MS);
    }

    public void stop() {
        handler.removeCallbacks(uploadTask);
    }

    /**
     * Bytes waiting; on a mobile network only what today's mobile allowance still lets through.
     */
    public long getPendingSize(int networkType) {
        long pending = cache.getPendingSize();
        if (networkType == NetworkUtils.TYPE_MOBILE) {
            return Math.min(pending, Math.max(0, MOBILE_DAILY_BYTES - getUploaded(NetworkUtils.TYPE_MOBILE)));
        }
        return networkType == NetworkUtils.TYPE_NONE ? 0 : pending;
    }

    public CollectionBatch readBatch(boolean oldestFirst, int maxCount, long maxBytes) {
        return cache.read(maxCount, maxBytes);
    }

    public void removeBatch(CollectionBatch batch) {
        cache.remove(batch);
    }

    public String statsKey(int networkType) {
        return networkType + "_" + System.currentTimeMillis() / (24L * 60 * 60 * 1000);
    }

    public long getUploaded(int networkType) {
        return stats.getLong(statsKey(networkType), 0);
    }

    public void recordUpload(int networkType, CollectionBatch batch) {
        if (batch != null) {
            stats.edit().putLong(statsKey(networkType), getUploaded(networkType) + batch.size).apply();
        }
    }

    /**
     * Sends one batch if there is one and the phone is on wifi; returns true when the server took it.
     */
    public boolean uploadNow() {
        if (!config.getUploadConfig().isEnabled() || !CollectionConfig.enabled || httpClient == null) {
            return false;
        }
        int networkType = NetworkUtils.getNetworkType(context);
        if (networkType != NetworkUtils.TYPE_WIFI || getPendingSize(networkType) == 0) {
            return false;
        }
        try {
            CollectionBatch batch = readBatch(true, BATCH_COUNT, BATCH_BYTES);
            if (batch.items.isEmpty()) {
                return false;
            }
            if (encoder == null) {
                encoder = new DeviceInfoEncoder();
            }
            byte[] body = encoder.buildPayload(context, config, batch);
            if (body == null) {
                return false;
            }
            HttpRequest request = new HttpRequest();
            request.url = ServerUrls.collectUrl();
            request.body = body;
            HttpResponse response = httpClient.post(request);
            recordUpload(networkType, batch);
            if (response != null && response.statusCode == 200) {
                removeBatch(batch);
                return true;
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return false;
    }
}
