/*
 * Links upload settings to configuration hooks. buildRequestInfo exposes an UpTunnelManager's
 * fields as a RequestInfo. The static helpers read the callback or config held in ConfigManager
 * and return defaults when none is registered.
 */
package com.amap.location.collect;

import com.amap.location.common.network.IAsyncHttpClient;
import com.amap.location.protocol.RequestInfo;
import com.amap.location.uptunnel.UpTunnelManager;
import com.amap.location.config.ConfigCallback;
import com.amap.location.config.ConfigManager;
import com.amap.location.config.ConfigSource;

import org.json.JSONObject;

public class ReportHelper {
    public static RequestInfo buildRequestInfo(final UpTunnelManager upTunnel){
        // Each getter reads the manager's field at call time, so later changes to upTunnel show
        // through. Only getExtra goes through ConfigManager's callback instead.
        return new RequestInfo(){

            @Override
            public String getProductId() {
                return upTunnel.productId;
            }

            @Override
            public String getProductVersion() {
                return upTunnel.productVersion;
            }

            @Override
            public String getLicense() {
                return upTunnel.license;
            }

            @Override
            public String getDeviceId() {
                return upTunnel.deviceId;
            }

            @Override
            public String getExtra() {
                return ReportHelper.getExtraString();
            }

            @Override
            public String getChannel() {
                return upTunnel.channel;
            }

            @Override
            public String getPackageName() {
                return upTunnel.packageName;
            }


            @Override
            public boolean isUploadEnabled() {
                return upTunnel.uploadEnabled;
            }

            @Override
            public boolean isWifiOnly() {
                return upTunnel.wifiOnly;
            }

            @Override
            public IAsyncHttpClient getHttpClient() {
                return upTunnel.httpClient;
            }

            @Override
            public boolean isDebug() {
                return upTunnel.debug;
            }
        };
    }

    public static int getLogLevel(){
        ConfigSource config = ConfigManager.getConfig();
        if (config != null){
            return config.getLevel();
        }

        // Level 3 applies until a ConfigSource is set.
        return 3;
    }

    public static byte[] getPayload(boolean debug){
        // Debug mode never asks the callback and returns null, as does a missing callback.
        if (!debug) {
            ConfigCallback callback = ConfigManager.getCallback();
            if (null != callback) {
                return callback.getPayload();
            }
        }
        return null;
    }

    public static void attachExtra(JSONObject object){
        ConfigCallback callback = ConfigManager.getCallback();
        // With no callback registered, the object is left unchanged.
        if(callback != null){
            callback.attachExtra(object);
        }
    }

    public static String getExtraString(){
        ConfigCallback callback = ConfigManager.getCallback();
        // Null when no callback is registered, which is what RequestInfo.getExtra then reports.
        return callback != null ? callback.getExtraString() : null;
    }
}
