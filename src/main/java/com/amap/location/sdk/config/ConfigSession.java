/*
 * Sets up the shared CloudUpdater with this SDK's HTTP client, a product code chosen from
 * ServiceConfig's product name and a version string, then forwards each fetched configuration
 * string to the ConfigListener.
 */
package com.amap.location.sdk.config;

import android.content.Context;

import com.amap.api.service.ServiceConfig;
import com.amap.location.cloud.CloudResult;
import com.amap.location.cloud.CloudUpdater;
import com.amap.location.cloud.callback.CloudCallback;
import com.amap.location.cloud.config.CloudConfig;
import com.amap.location.common.log.Logger;
import com.amap.location.sdk.runtime.HttpClientAdapter;

/**
 * 拉取云端配置，并把结果回调给监听者
 */
public class ConfigSession {

    public ConfigListener listener;
    public CloudUpdater client;

    public ConfigSession(Context context, ConfigListener listener) {
        this.listener = listener;
        // The callback field below is assigned by its initialiser before this constructor body
        // runs, so setCallback never receives null.
        client = CloudUpdater.getInstance();
        CloudConfig config = new CloudConfig();
        config.setHttpClient(HttpClientAdapter.getInstance());
        if ("amap_auto".equalsIgnoreCase(ServiceConfig.getProduct())) {
            config.setProduct((byte) 3);
        } else {
            config.setProduct((byte) 0);
        }
        config.setVersion("8.9.08.24");
        client.init(context, config);
        client.setCallback(callback);
    }

    public void stop() {
        CloudUpdater.getInstance().stop();
    }

    public CloudCallback callback = new CloudCallback() {
        @Override
        public void onResult(CloudResult result) {
            // A null result or an exception thrown by the listener is caught and logged, so it
            // does not propagate into CloudUpdater.
            try {
                if (listener != null) {
                    listener.onConfig(result.getContent());
                }
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        @Override
        public void onFinish() {
        }
    };

    /**
     * 配置回调接口
     */
    public interface ConfigListener {

        void onConfig(String config);
    }
}
