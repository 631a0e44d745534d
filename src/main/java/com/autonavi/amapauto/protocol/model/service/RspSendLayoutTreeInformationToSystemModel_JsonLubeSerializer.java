/*
 * Turns a RspSendLayoutTreeInformationToSystemModel into a JSONObject with the shared header keys
 * plus data and pageid, each stored as returned by its getter.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * RspSendLayoutTreeInformationToSystemModel JSON序列化类
 */
public final class RspSendLayoutTreeInformationToSystemModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(RspSendLayoutTreeInformationToSystemModel o) {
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
            // data is put as a single value; whatever getData returns is stored under one key,
            // without being parsed or split into nested JSON here.
            oo.put("data", o.getData());
            oo.put("pageid", o.getPageid());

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
