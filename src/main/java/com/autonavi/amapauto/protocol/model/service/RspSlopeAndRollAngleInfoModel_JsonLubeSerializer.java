/*
 * Converts a RspSlopeAndRollAngleInfoModel to a JSONObject with the shared header keys and one
 * extra entry, locationInfo.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * RspSlopeAndRollAngleInfoModel JSON序列化类
 */
public final class RspSlopeAndRollAngleInfoModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(RspSlopeAndRollAngleInfoModel o) {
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
            // locationInfo is handed to put as a single value rather than expanded field by field,
            // so its JSON form depends on the type getLocationInfo returns and on how JSONObject
            // stores it.
            oo.put("locationInfo", o.getLocationInfo());

            return oo;
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    // 原样抛出受检异常, 不做包装
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
