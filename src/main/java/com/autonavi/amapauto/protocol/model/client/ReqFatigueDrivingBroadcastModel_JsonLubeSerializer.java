/*
 * Serializes a ReqFatigueDrivingBroadcastModel into a JSONObject: the five common request fields
 * plus actionType, each stored under a fixed key. A null model yields null, and failures are
 * rethrown as they are.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class ReqFatigueDrivingBroadcastModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(ReqFatigueDrivingBroadcastModel object) {
        try {
            if(object == null) {
                // For a null model the result is null rather than an empty object.
                return null;
            } else {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("packageName", object.getPackageName());
                jsonObject.put("clientPackageName", object.getClientPackageName());
                jsonObject.put("callbackId", object.getCallbackId());
                jsonObject.put("timeStamp", object.getTimeStamp());
                jsonObject.put("var1", object.getVar1());
                // actionType is copied as is, with no check on its value; a null getter result
                // would make put drop the key.
                jsonObject.put("actionType", object.getActionType());
                return jsonObject;
            }
        } catch (Throwable throwable) {
            // sneakyThrow always throws, and the throw keyword only satisfies the compiler's flow
            // analysis.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
