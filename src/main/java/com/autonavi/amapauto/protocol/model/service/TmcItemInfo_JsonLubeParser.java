/*
 * Rebuilds a TmcItemInfo from a JSONObject, reading each key with a typed opt call whose fallback
 * is the value a fresh TmcItemInfo already holds.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * TmcItemInfo JSON反序列化类
 */
public final class TmcItemInfo_JsonLubeParser implements Serializable {
    public static TmcItemInfo parse(JSONObject o) {
        if (o == null) {
            return null;
        }

        TmcItemInfo ret = new TmcItemInfo();

        ret.setClientPackageName(o.optString("clientPackageName", ret.getClientPackageName()));
        ret.setPackageName(o.optString("packageName", ret.getPackageName()));
        ret.setCallbackId(o.optInt("callbackId", ret.getCallbackId()));
        ret.setTimeStamp(o.optLong("timeStamp", ret.getTimeStamp()));
        ret.setVar1(o.optString("var1", ret.getVar1()));
        // Missing or non-convertible keys keep the constructor defaults, while convertible ones
        // are coerced; for example, "distance": "120" gives 120 and "number": 2.9 gives 2.
        ret.setNumber(o.optInt("number", ret.getNumber()));
        ret.setStatus(o.optInt("status", ret.getStatus()));
        ret.setDistance(o.optInt("distance", ret.getDistance()));
        // optDouble returns a double, so it is narrowed to float before setPercent.
        ret.setPercent((float) o.optDouble("percent", ret.getPercent()));
        ret.setTravelTime(o.optInt("travelTime", ret.getTravelTime()));

        return ret;
    }
}
