/*
 * Parses the basic settings JSON string and pushes each recognised section into its module:
 * transport flags as static fields, several GNSS sections, provider settings, the collection
 * scheduler, network location, error reporting and finally a LocationSettings object registered
 * with ConfigManager. Keys are read independently, so a missing key leaves that module untouched,
 * except for the last four calls, which run on every successful parse and receive null when their
 * section is absent. Everything sits in one try block: a value of the wrong type for a getBoolean
 * or getJSONObject call throws, is logged under "basiccld", and stops all later steps.
 */
package com.amap.location.sdk.config;

import android.content.Context;
import android.text.TextUtils;

import com.amap.location.cloud.config.CloudConfig;
import com.amap.location.collection.CollectionConfig;
import com.amap.location.common.log.Logger;
import com.amap.location.netloc.NetworkLocationConfig;
import com.amap.location.config.ConfigManager;
import com.amap.location.config.ConfigSource;
import com.amap.location.offline.OfflineConfig;
import com.amap.location.sdk.gnss.GnssConfig;
import com.amap.location.sdk.gnss2.SatelliteMonitor;
import com.amap.location.sdk.gnss2.TunnelDispatcher;
import com.amap.location.sdk.provider.ThirdLocationProvider;
import com.amap.location.sdk.runtime.Scheduler;
import com.amap.location.sdk.runtime.report.ErrorReporter;
import com.amap.location.uptunnel.UpTunnel;

import org.json.JSONObject;

/**
 * 配置项动态下发，解析配置json内容
 */
public class ConfigParser {

    /**
     * 解析配置项的json字符串，调用相应的模块设置
     *
     * @param context
     * @param param   json字符串
     */
    public static void parse(Context context, String param) {
        if (TextUtils.isEmpty(param)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(param);
            // The provider singleton may be null; the provider-specific steps and applyConfig are
            // then skipped, while the static flags below are still applied.
            ThirdLocationProvider provider = ThirdLocationProvider.getInstance();
            if (json.has("nlhttps") && provider != null) {
                // getBoolean accepts a JSON boolean or the strings "true"/"false"; anything else
                // throws and aborts the rest of the parse.
                boolean useHttps = json.getBoolean("nlhttps");
                provider.setNlHttps(useHttps);
            }
            JSONObject heartbeat = json.optJSONObject("heartbeat");
            if (heartbeat != null && provider != null) {
                provider.applyHeartbeat(heartbeat);
            }
            JSONObject forceOnline = json.optJSONObject("forceOnline");
            if (forceOnline != null && provider != null) {
                provider.applyForceOnline(forceOnline);
            }
            if (json.has("cloudhttps")) {
                boolean useHttps = json.getBoolean("cloudhttps");
                CloudConfig.useHttps = useHttps;
            }
            if (json.has("offlinehttps")) {
                boolean useHttps = json.getBoolean("offlinehttps");
                OfflineConfig.enabled = useHttps;
            }
            if (json.has("uptunnelhttps")) {
                boolean useHttps = json.getBoolean("uptunnelhttps");
                UpTunnel.sUseHttps = useHttps;
            }
            if (json.has("collectionhttps")) {
                boolean useHttps = json.getBoolean("collectionhttps");
                CollectionConfig.enabled = useHttps;
            }
            if (json.has("gnssloss")) {
                JSONObject ttrC = json.optJSONObject("gnssloss");
                if (ttrC != null) {
                    SatelliteMonitor.applyConfig(ttrC);
                }
            }
            if (json.has("gdd")) {
                JSONObject ttrC = json.optJSONObject("gdd");
                if (ttrC != null) {
                    TunnelDispatcher.applyConfig(ttrC);
                }
            }
            if (json.has("gnssrtk")) {
                JSONObject rtk = json.optJSONObject("gnssrtk");
                if (rtk != null) {
                    GnssConfig.applyRemoteConfig(rtk);
                }
            }
            if (json.has("gnsssoft")) {
                JSONObject iden = json.optJSONObject("gnsssoft");
                if (iden != null) {
                    GnssConfig.applySoftConfig(iden);
                }
            }

            if (provider != null) {
                provider.applyConfig(json);
            }

            JSONObject collect = null;
            if (json.has("c")) {
                // Unlike the optJSONObject reads around it, getJSONObject throws when "c" is not
                // an object, ending the parse before the scheduler, network location and location
                // settings are updated.
                collect = json.getJSONObject("c");
            }
            // Called even with null: Scheduler.configure then keeps its current enabled flag but
            // still stores the context and tries to start reporting.
            Scheduler.getInstance().configure(context, collect);
            JSONObject networkLocation = null;
            if (json.has("nl")) {
                networkLocation = json.optJSONObject("nl");
            }
            NetworkLocationConfig.update(networkLocation); //网络定位配置解析

            JSONObject location = null;
            if (json.has("l")) {
                location = json.optJSONObject("l");
            }
            ErrorReporter.configure(context, location);

            // A missing or non-object "l" section gives null here, so LocationSettings keeps every
            // default and that default set is still passed to ConfigManager.
            ConfigManager.setConfig(new LocationSettings(location)); //定位通用配置
        } catch (Exception e) {
            Logger.error("basiccld", e);
        }
    }

    /**
     * 定位通用配置设置
     */
    public static class LocationSettings implements ConfigSource {

        public static String CONFIG_KEY = "nlconfig";

        public boolean enabled = true; //是否开启
        public long cacheTime = 0; //缓存时间
        public boolean cacheAllowed = false;
        public int locTimeout = 6;
        public int maxWifiNum = 8;
        public int maxRetryTime = 10;
        public int maxNoWifiRetry = 5;
        public int maxNumPerRequest = 100;
        public boolean nfdEnabled = false; //支持压缩
        public int uploadQueue = 3;

        public int sampleFrequency = 100;
        public float decay = 0.95f;
        public float radius = 1000.0f;

        public int cacheAge = 60;
        public int wifiAge = 10;

        public String[] placeList;

        /**
         * Each field is read with an opt call whose fallback equals the field's initial value, so
         * a null json or missing key keeps the default; for example {"lott":10} sets locTimeout to
         * 10 and leaves maxWifiNum at 8.
         */
        public LocationSettings(JSONObject json) {
            if (json != null) {
                enabled = json.optBoolean("loe", true);
                cacheTime = json.optLong("loct", 0);
                cacheAllowed = json.optBoolean("loca", false);
                locTimeout = json.optInt("lott", 6);
                maxWifiNum = json.optInt("lomwn", 8);
                try {
                    String temp = json.optString("locpl", "");
                    if (!TextUtils.isEmpty(temp)) {
                        // String.split drops trailing empty pieces, so "a,b" and "a,b," both give
                        // two entries; an empty or missing value leaves placeList null.
                        placeList = temp.split(",");
                    }
                } catch (Exception e) {
                    Logger.error(e);
                }
                maxRetryTime = json.optInt("lomrt", 10);
                maxNoWifiRetry = json.optInt("lomnwrt", 5);
                maxNumPerRequest = json.optInt("lomnpr", 100);
                nfdEnabled = json.optBoolean("lonfd", false);
                uploadQueue = json.optInt("louq", 3);

                sampleFrequency = json.optInt("sfe", sampleFrequency);
                try {
                    // The value is read with getString and then parsed, so a string such as "0.9"
                    // gives 0.9f; a missing key or unparsable text throws and is ignored, keeping
                    // 0.95f.
                    decay = Float.parseFloat(json.getString("sdecay"));
                } catch (Exception e) {
                    //donothing
                }
                try {
                    // Same pattern as sdecay: a parsable value replaces 1000.0f, and any failure
                    // silently keeps the default.
                    radius = Float.parseFloat(json.getString("sradius"));
                } catch (Exception e) {
                    //donothing
                }
                cacheAge = json.optInt("cage", cacheAge);
                wifiAge = json.optInt("wage", wifiAge);
            }
        }

        /**
         * Each ConfigSource getter returns one parsed field as it stands, with no conversion; the
         * pairing is fixed here, e.g. getRetryCount returns locTimeout and getHosts returns
         * placeList, which can be null.
         */
        @Override
        public boolean isEnabled() {
            return enabled;
        }

        @Override
        public long getInterval() {
            return cacheTime;
        }

        @Override
        public boolean isDebug() {
            return cacheAllowed;
        }

        @Override
        public int getRetryCount() {
            return locTimeout;
        }

        @Override
        public int getThreadCount() {
            return maxWifiNum;
        }

        @Override
        public String[] getHosts() {
            return placeList;
        }

        @Override
        public int getMaxCount() {
            return maxRetryTime;
        }

        @Override
        public int getMinCount() {
            return maxNoWifiRetry;
        }

        @Override
        public int getCacheSize() {
            return maxNumPerRequest;
        }

        @Override
        public boolean isCompressed() {
            return nfdEnabled;
        }

        @Override
        public int getLevel() {
            return uploadQueue;
        }

        @Override
        public float getScale() {
            return decay;
        }

        @Override
        public int getWindowSize() {
            return sampleFrequency;
        }

        @Override
        public float getRatio() {
            return radius;
        }

        @Override
        public int getTimeout() {
            return cacheAge;
        }

        @Override
        public int getBatchSize() {
            return wifiAge;
        }
    }
}
