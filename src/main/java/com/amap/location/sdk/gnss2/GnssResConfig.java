package com.amap.location.sdk.gnss2;

import com.amap.location.common.log.Logger;
import com.amap.location.sdk.gnss.GnssConfig;

import org.json.JSONObject;

/**
 * The "locsdk_gnssres" cloud config: where the GNSS resources (fences, ephemeris, model) are
 * downloaded from, under the keys of GnssConfig.applyRemoteConfig. Missing keys keep their
 * addresses.
 */
public class GnssResConfig {
    public static final GnssResConfig instance = new GnssResConfig();

    public static GnssResConfig getInstance() {
        return instance;
    }

    public void update(String config) {
        try {
            JSONObject json = new JSONObject(config);
            GnssConfig.fenceUrl = json.optString("furl", GnssConfig.fenceUrl);
            GnssConfig.ephemerisLatestUrl = json.optString("lurl", GnssConfig.ephemerisLatestUrl);
            GnssConfig.ephemerisBaseUrl = json.optString("surl", GnssConfig.ephemerisBaseUrl);
            GnssConfig.modelUrl = json.optString("murl", GnssConfig.modelUrl);
            GnssConfig.modelVersion = json.optString("mv", GnssConfig.modelVersion);
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
