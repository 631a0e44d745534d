/*
 * Produces a JSONObject from a ReqFuncConfigLoadingStatusModel holding only the five common
 * request fields under fixed keys. A null model returns null, and errors are rethrown unchanged.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class ReqFuncConfigLoadingStatusModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(ReqFuncConfigLoadingStatusModel object) {
        try {
            if(object == null) {
                // Null in, null out; no empty JSON object is created.
                return null;
            } else {
                JSONObject jsonObject = new JSONObject();
                // Any getter that returns null makes put remove that key, so the output can hold
                // fewer than five keys.
                jsonObject.put("packageName", object.getPackageName());
                jsonObject.put("clientPackageName", object.getClientPackageName());
                jsonObject.put("callbackId", object.getCallbackId());
                jsonObject.put("timeStamp", object.getTimeStamp());
                jsonObject.put("var1", object.getVar1());
                return jsonObject;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Erased unchecked cast: the original throwable is thrown with its real type.
        throw (T) throwable;
    }
}
