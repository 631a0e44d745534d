/*
 * Flattens a RspScaleLevelNotifyModel into a JSONObject with the five shared header keys followed
 * by externalEngineId and externalMapLevel; a null model gives null instead of an empty object.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * RspScaleLevelNotifyModel JSON序列化类
 */
public final class RspScaleLevelNotifyModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(RspScaleLevelNotifyModel o) {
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
            oo.put("externalEngineId", o.getExternalEngineId());
            oo.put("externalMapLevel", o.getExternalMapLevel());

            return oo;
        } catch (Throwable throwable) {
            // rethrow$ itself throws, so control never reaches this outer throw; its
            // RuntimeException return type only lets the line compile as a throw statement, and
            // the caller sees the original exception.
            throw rethrow$(throwable);
        }
    }

    // 原样抛出受检异常, 不做包装
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
