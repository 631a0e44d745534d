/*
 * Serializes a RspTrafficRestrictQueryModel into a JSONObject with the shared header keys and
 * trafficRestrictInfoResult.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * RspTrafficRestrictQueryModel JSON序列化类
 */
public final class RspTrafficRestrictQueryModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(RspTrafficRestrictQueryModel o) {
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
            // The result is stored as one value; no nested serializer is called for it, unlike the
            // route and tmcInfoList lists, which go through a per-item serializer.
            oo.put("trafficRestrictInfoResult", o.getTrafficRestrictInfoResult());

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
