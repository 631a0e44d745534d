/*
 * Builds the JSON form of a RspScreenshotPathModel from the shared header keys plus
 * screenshotPath, copied straight from the getters with no conversion.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * RspScreenshotPathModel JSON序列化类
 */
public final class RspScreenshotPathModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(RspScreenshotPathModel o) {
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
            oo.put("screenshotPath", o.getScreenshotPath());

            return oo;
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    // 原样抛出受检异常, 不做包装
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and erasure makes this cast
        // unchecked at runtime, so a checked JSONException escapes serialize without being
        // declared.
        throw (T) thrown;
    }
}
