/*
 * Wraps an OnlineLocationClient for network location. The constructor builds the client from the
 * given configs and looper, plugging in PayloadCodec to encode both byte and string payloads.
 * start and stop forward to the client and track started, which gates updateLocation so locations
 * are fed in only while running. getFeedbackData reads a buffer from OnlineLocator and returns it
 * as Base64.
 */
package com.amap.location.sdk.online;

import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.util.Base64;

import com.amap.location.common.CommonUtils;
import com.amap.location.common.log.Logger;
import com.amap.location.network.ClientConfig;
import com.amap.location.network.OnlineLocationClient;
import com.amap.location.sdk.provider.netparams.PayloadCodec;
import com.autonavi.indoor.onlinelocation.OnlineLocator;

import org.json.JSONObject;

/**
 * 网络定位处理模块
 */
public class OnlineLocationHandler {

    public boolean started;
    public OnlineLocationClient client;

    public OnlineLocationHandler(Context context, ClientConfig clientConfig,
            JSONObject config, Looper looper) {
        client = new OnlineLocationClient(context, clientConfig, config.toString(), "m5.amap.com",
                new OnlineLocationClient.ClientCallback() {
                    @Override
                    public byte[] encode(byte[] data) {
                        return PayloadCodec.encode(data);
                    }

                    @Override
                    public String encode(String input) {
                        return PayloadCodec.encode(input);
                    }
                }, looper, false);
    }

    public void start() {
        client.start();
        started = true;
    }

    public void stop() {
        client.stop();
        started = false;
    }

    public int getState() {
        return client.getState();
    }

    public String getFeedbackData() {
        try {
            // The feedback buffer is read only when CommonUtils.getStatus() returns 0; otherwise,
            // on a null buffer, or on any exception, the method returns null.
            if (CommonUtils.getStatus() == 0) {
                byte[] buffer = OnlineLocator.getInstance().getFeedbackBuffer();
                if (buffer != null) {
                    // NO_WRAP keeps the encoded text on one line with no trailing newline, so it
                    // can be placed in a single field as is.
                    return Base64.encodeToString(buffer, Base64.NO_WRAP);
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return null;
    }

    public void updateConfig(JSONObject cardInfo) {
        client.updateConfig(cardInfo.toString());
    }

    public void updateLocation(Location location) {
        if (started) {
            client.updateLocation(location);
        }
    }
}
