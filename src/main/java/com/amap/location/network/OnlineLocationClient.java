package com.amap.location.network;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.location.common.log.Logger;
import com.amap.location.common.network.HttpRequest;
import com.amap.location.common.network.HttpResponse;
import com.amap.location.sdk.ServerUrls;
import com.amap.location.sdk.runtime.HttpClientAdapter;
import com.autonavi.indoor.onlinelocation.OnlineLocator;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Asks the online location server every intervalMs with the caller's config and the last fix,
 * encoded by the callback, on the given looper. The server's answer is kept as OnlineLocator's
 * feedback. State: 0 stopped, 1 running, 2 running with an answer.
 */
public class OnlineLocationClient {
    public Context context;
    public ClientConfig clientConfig;
    public volatile String config;
    public String server;
    public ClientCallback callback;
    public Handler handler;
    public boolean debug;
    public volatile int state;
    public volatile Location lastLocation;

    public interface ClientCallback {

        byte[] encode(byte[] data);

        String encode(String input);
    }

    public Runnable requestTask = new Runnable() {
        @Override
        public void run() {
            new Thread(OnlineLocationClient.this::request, "OnlineLocation").start();
            handler.postDelayed(this, clientConfig.intervalMs);
        }
    };

    /**
     * server names the server the request is for; the request goes to ServerUrls' host.
     */
    public OnlineLocationClient(Context context, ClientConfig clientConfig, String config, String server,
                                ClientCallback callback, Looper looper, boolean debug) {
        this.context = context;
        this.clientConfig = clientConfig;
        this.config = config;
        this.server = server;
        this.callback = callback;
        this.handler = new Handler(looper);
        this.debug = debug;
    }

    public void start() {
        state = 1;
        handler.removeCallbacks(requestTask);
        handler.post(requestTask);
    }

    public void stop() {
        handler.removeCallbacks(requestTask);
        state = 0;
    }

    public int getState() {
        return state;
    }

    public void updateConfig(String config) {
        this.config = config;
    }

    public void updateLocation(Location location) {
        lastLocation = location;
    }

    public void request() {
        try {
            JSONObject body = new JSONObject();
            body.put("server", server);
            body.put("config", callback.encode(config));
            Location location = lastLocation;
            if (location != null) {
                body.put("location", location.getLongitude() + "," + location.getLatitude() + "," + location.getAccuracy());
            }
            HttpRequest request = new HttpRequest();
            request.url = ServerUrls.host + "/locsdk/online";
            request.body = callback.encode(body.toString().getBytes(StandardCharsets.UTF_8));
            HttpResponse response = HttpClientAdapter.getInstance().post(request);
            if (state != 0 && response != null && response.statusCode == 200 && response.body != null) {
                OnlineLocator.getInstance().setFeedbackBuffer(response.body);
                state = 2;
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
