/*
 * Builds a JSONObject from a RspSoftwareInfoNotifyModel: the shared header keys, then dataVer,
 * versionNum and channelNum, each copied as its getter returns it.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * RspSoftwareInfoNotifyModel JSON序列化类
 */
public final class RspSoftwareInfoNotifyModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(RspSoftwareInfoNotifyModel o) {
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
            // No formatting or validation of these values happens here; an empty string is stored
            // as an empty string, while a null object causes put to drop that key.
            oo.put("dataVer", o.getDataVer());
            oo.put("versionNum", o.getVersionNum());
            oo.put("channelNum", o.getChannelNum());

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
