/*
 * Serializes a RspSendDesInfoLastMileModel into a JSONObject. It holds the shared header keys
 * followed by entryLon, name, entryLat, address, poiid, distance, poiTypeCode and phone.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * RspSendDesInfoLastMileModel JSON序列化类
 */
public final class RspSendDesInfoLastMileModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(RspSendDesInfoLastMileModel o) {
        try {
            if (o == null) {
                return null;
            }

            JSONObject oo = new JSONObject();
            oo.put("packageName", o.getPackageName());
            oo.put("clientPackageName", o.getClientPackageName());
            oo.put("callbackId", o.getCallbackId());
            oo.put("timeStamp", o.getTimeStamp());
            oo.put("var1", o.getVar1());
            // entryLon and entryLat are not written next to each other; keys are looked up by
            // name, so this order does not change what a JSON reader gets.
            oo.put("entryLon", o.getEntryLon());
            oo.put("name", o.getName());
            oo.put("entryLat", o.getEntryLat());
            oo.put("address", o.getAddress());
            oo.put("poiid", o.getPoiid());
            oo.put("distance", o.getDistance());
            oo.put("poiTypeCode", o.getPoiTypeCode());
            oo.put("phone", o.getPhone());

            return oo;
        } catch (Throwable throwable) {
            // Any failure, for example put rejecting a NaN or infinite number, leaves through here
            // unwrapped.
            throw rethrow$(throwable);
        }
    }

    // 原样抛出受检异常, 不做包装
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
