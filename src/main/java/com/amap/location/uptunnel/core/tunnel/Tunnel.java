package com.amap.location.uptunnel.core.tunnel;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.amap.location.common.network.HttpRequest;
import com.amap.location.common.network.HttpResponse;
import com.amap.location.common.network.IHttpClient;
import com.amap.location.uptunnel.TunnelConfig;
import com.amap.location.uptunnel.UpTunnel;
import com.amap.location.uptunnel.core.TunnelEnv;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps records of one type and uploads them as one JSON batch when batchSize are waiting, every
 * intervalMs, or on refresh. Runs on the tunnel's work looper. A failed upload keeps the records,
 * the oldest dropped beyond maxRecords.
 */
public class Tunnel {
    public TunnelEnv env;
    public TunnelConfig config;
    public IHttpClient httpClient;
    public int type;
    public Handler handler;
    public final List<JSONObject> records = new ArrayList<>();

    public Runnable uploadTask = new Runnable() {
        @Override
        public void run() {
            upload(env.getAppId());
            handler.postDelayed(this, config.intervalMs);
        }
    };

    public void init(TunnelEnv env, TunnelConfig config, IHttpClient httpClient, int type, Looper looper) {
        this.env = env;
        this.config = config;
        this.httpClient = httpClient;
        this.type = type;
        this.handler = new Handler(looper);
        handler.postDelayed(uploadTask, config.intervalMs);
    }

    public void add(int id, byte[] data) {
        try {
            JSONObject record = new JSONObject();
            record.put("id", id);
            record.put("time", System.currentTimeMillis());
            if (data != null) {
                record.put("data", Base64.encodeToString(data, Base64.NO_WRAP));
            }
            records.add(record);
            while (records.size() > config.maxRecords) {
                records.remove(0);
            }
        } catch (Exception e) {
            return;
        }
        if (records.size() >= config.batchSize) {
            upload(env.getAppId());
        }
    }

    public void refresh(int appId) {
        upload(appId);
    }

    public void reset() {
        records.clear();
    }

    public void stop() {
        handler.removeCallbacks(uploadTask);
    }

    /**
     * Returns true when the server took the batch.
     */
    public boolean upload(int appId) {
        if (records.isEmpty() || httpClient == null || appId == -1) {
            return false;
        }
        try {
            JSONObject batch = new JSONObject();
            batch.put("app", appId);
            batch.put("type", type);
            batch.put("records", new JSONArray(records));
            HttpRequest request = new HttpRequest();
            request.url = UpTunnel.getUrl();
            request.body = batch.toString().getBytes("UTF-8");
            HttpResponse response = httpClient.post(request);
            if (response != null && response.statusCode == 200) {
                records.clear();
                return true;
            }
        } catch (Exception e) {
            // kept for the next upload
        }
        return false;
    }
}
