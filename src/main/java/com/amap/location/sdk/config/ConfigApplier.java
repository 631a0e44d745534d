/*
 * Applies a fetched cloud configuration response to the SDK's modules, unless ConfigPolicy reports
 * the context as blocked. Four keys are checked in a fixed order: a plugin list, a tag value, GNSS
 * resource data and the basic settings string, which goes to ConfigParser.parse. One try block
 * wraps every step, so an exception in one step is logged and skips every step after it.
 */
package com.amap.location.sdk.config;

import android.content.Context;
import android.text.TextUtils;

import com.amap.location.common.AppInfo;
import com.amap.location.common.log.Logger;
import com.amap.location.sdk.ServerUrls.ConfigPolicy;
import com.amap.location.sdk.gnss2.GnssResConfig;
import com.amap.location.sdk.runtime.report.ErrorReporter;

import org.json.JSONObject;

public class ConfigApplier {

    // 根据配置信息进行相关模块启动
    public static void apply(Context context, JSONObject response) {
        if (ConfigPolicy.isBlocked(context)) {
            return;
        }
        try {
            //base插件配置
            if (response.has("locsdk_plugin")) {
                String plugin = response.optString("locsdk_plugin");
                if (!TextUtils.isEmpty(plugin)) {
                    // Only a value containing "list_" is parsed as a JSON object for the plugin
                    // loader; malformed JSON throws and ends the whole method.
                    if (plugin.contains("list_")) {
                        com.amap.location.icecream.PluginManager.getInstance().load(context, new JSONObject(plugin));
                    }
                }
            }
            //alc 配置
            if (response.has("alc")) {
                String alc = response.optString("alc", "");
                if (!TextUtils.isEmpty(alc)) {
                    AppInfo.setTag(alc);
                }
            }
            //gnss res 下发
            if (response.has("locsdk_gnssres")) {
                String resConfig = response.optString("locsdk_gnssres", "");
                if (!TextUtils.isEmpty(resConfig)) {
                    GnssResConfig.getInstance().update(resConfig);
                }
            }
            //locsdk_basic 基础配置
            if (response.has("locsdk_basic")) {
                String basicConfig = response.optString("locsdk_basic");
                if (!TextUtils.isEmpty(basicConfig)) {
                    ErrorReporter.report(100229);
                    ConfigParser.parse(context, basicConfig);
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
