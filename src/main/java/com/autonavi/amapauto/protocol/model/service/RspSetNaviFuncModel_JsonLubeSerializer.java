/*
 * Serializes a RspSetNaviFuncModel, which contributes only the five shared header keys:
 * packageName, clientPackageName, callbackId, timeStamp and var1.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * RspSetNaviFuncModel JSON序列化类
 */
public final class RspSetNaviFuncModel_JsonLubeSerializer implements Serializable {
    /**
     * A null model returns null; otherwise the object is built from these five getters, and a key
     * is dropped only when its getter returns a null object.
     */
    public static JSONObject serialize(RspSetNaviFuncModel o) {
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
