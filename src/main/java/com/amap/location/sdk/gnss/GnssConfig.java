/*
 * Holds process-wide GNSS settings as mutable static fields with built-in defaults, which the
 * filter and the sensor collector read directly. Two methods overwrite a subset from JSON:
 * applyRemoteConfig covers filter and download settings, and applySoftConfig covers the soft
 * settings. Neither of them sets mode or rtkFlags.
 */
package com.amap.location.sdk.gnss;

import org.json.JSONObject;

public class GnssConfig {
    public static boolean softEnabled = false;
    public static boolean filterEnabled = false;
    //序列数据数量阈值
    public static int dataCount = 3;
    //星历更新间隔，默认半小时
    public static long ephemerisRefreshMs = 30 * 60 * 1000;
    //解算成功需要的序列数
    public static int networkCount = 3;
    //算法执行频率，默认1s
    public static long requestIntervalMs = 1000;
    //连续解算失败次数阈值
    public static int errorCount = 20;
    public static String cachePath;
    //超过该条数不再写入
    public static int logCount = 30 * 60;
    //fence信息更新地址
    public static String fenceUrl = "http://files.example/gnss-fence/fence.txt";
    //星历下载地址
    public static String ephemerisLatestUrl = "http://files.example/ephemeris-hourly/latest.txt";
    public static String ephemerisBaseUrl = "http://files.example/ephemeris-hourly/";
    //为1时使用模型判定
    public static int mode = 0;
    //模型更新地址
    public static String modelUrl = "http://files.example/gnss-model/v2/";
    public static String modelVersion = "v2";
    public static long timeoutMs = 5000;
    public static int algoType = 4;
    public static int logLevel = 0;
    public static int linkDistance = 200;

    /**
     * Switches for the solver, Doppler, pseudorange and residual feature blocks, in that order. A
     * block is used only when its entry is 1, and all are 0 by default.
     */
    public static int[] rtkFlags = new int[4];

    public static void applyRemoteConfig(JSONObject config) {
        if (config == null) return;

        try {
            // "filter" falls back to false when the key is missing, while the other keys keep
            // their current value.
            filterEnabled = config.optBoolean("filter", false);
            dataCount = config.optInt("dc", dataCount);
            ephemerisRefreshMs = config.optLong("ert", ephemerisRefreshMs);
            networkCount = config.optInt("nc", networkCount);
            requestIntervalMs = config.optLong("reqt", requestIntervalMs);
            logCount = config.optInt("logc", logCount);
            errorCount = config.optInt("errorc", errorCount);
            fenceUrl = config.optString("furl", fenceUrl);
            ephemerisLatestUrl = config.optString("lurl", ephemerisLatestUrl);
            ephemerisBaseUrl = config.optString("surl", ephemerisBaseUrl);
            modelUrl = config.optString("murl", modelUrl);
            // modelVersion becomes the last path segment of modelUrl. split drops trailing empty
            // strings, so a URL ending in "/v2/" yields "v2".
            String[] urls = modelUrl.split("/");
            if (urls != null && urls.length > 0) {
                modelVersion = urls[urls.length - 1];
            }
        } catch (Exception e) {
        }
    }

    public static void applySoftConfig(JSONObject config) {
        if (config == null) return;

        try {
            softEnabled = config.optBoolean("soft", false);
            // lurl and surl are also read by applyRemoteConfig, so whichever method runs last sets
            // them.
            ephemerisLatestUrl = config.optString("lurl", ephemerisLatestUrl);
            ephemerisBaseUrl = config.optString("surl", ephemerisBaseUrl);
            algoType = config.optInt("algotype", algoType);
            logLevel = config.optInt("slogl", logLevel);
            linkDistance = config.optInt("slinkdis", linkDistance);
        } catch (Exception e) {
        }
    }
}
