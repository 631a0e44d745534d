/*
 * Turns a ReqGetAccountInfoFromAutoModel into a JSONObject containing only the five common request
 * fields under fixed keys. Null input returns null, and any failure is rethrown without wrapping.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class ReqGetAccountInfoFromAutoModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(ReqGetAccountInfoFromAutoModel object) {
        try {
            if(object == null) {
                // A null model maps to null, not to an empty object.
                return null;
            } else {
                JSONObject jsonObject = new JSONObject();
                // Key names fix the JSON format; a null getter value makes put drop that key.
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
        // The cast to T is erased, so nothing is checked and the same throwable object leaves this
        // method.
        throw (T) throwable;
    }
}
