/*
 * Serializes a ReqGetMapOperateResultModel into a JSONObject: the five common request fields plus
 * requestType, each under a fixed key. A null model returns null, and any exception from put is
 * rethrown unchanged.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class ReqGetMapOperateResultModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(ReqGetMapOperateResultModel object) {
        try {
            if(object == null) {
                // Null in gives null out; no empty object is created.
                return null;
            } else {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("packageName", object.getPackageName());
                jsonObject.put("clientPackageName", object.getClientPackageName());
                jsonObject.put("callbackId", object.getCallbackId());
                jsonObject.put("timeStamp", object.getTimeStamp());
                jsonObject.put("var1", object.getVar1());
                // requestType is copied with no validation, so whatever value the model holds is
                // what the JSON carries.
                jsonObject.put("requestType", object.getRequestType());
                return jsonObject;
            }
        } catch (Throwable throwable) {
            // The original throwable propagates unwrapped, so callers can catch its real type.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
