/*
 * Builds a TrafficInfoModel from a JSONObject, taking the shared header keys and trafficMessage
 * with the new object's own values as fallbacks.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * TrafficInfoModel JSON反序列化类
 */
public final class TrafficInfoModel_JsonLubeParser implements Serializable {
    public static TrafficInfoModel parse(JSONObject o) {
        if (o == null) {
            return null;
        }

        // No protocol ID key is read here; the ID is the one the no-argument constructor sets.
        TrafficInfoModel ret = new TrafficInfoModel();

        ret.setClientPackageName(o.optString("clientPackageName", ret.getClientPackageName()));
        ret.setPackageName(o.optString("packageName", ret.getPackageName()));
        ret.setCallbackId(o.optInt("callbackId", ret.getCallbackId()));
        ret.setTimeStamp(o.optLong("timeStamp", ret.getTimeStamp()));
        ret.setVar1(o.optString("var1", ret.getVar1()));
        // A missing trafficMessage key leaves the field initializer's empty string.
        ret.setTrafficMessage(o.optString("trafficMessage", ret.getTrafficMessage()));

        return ret;
    }
}
