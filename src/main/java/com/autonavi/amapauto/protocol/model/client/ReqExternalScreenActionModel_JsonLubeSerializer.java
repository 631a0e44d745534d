/*
 * Serializes a ReqExternalScreenActionModel into a JSONObject: the five common request fields,
 * then four external-screen settings (engine id, map level, mode and position), each copied from
 * its getter under a fixed key. A null model returns null, and any exception from put is rethrown
 * unchanged by sneakyThrow instead of being wrapped.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class ReqExternalScreenActionModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(ReqExternalScreenActionModel object) {
        try {
            if(object == null) {
                // A null model short-circuits to null, so no empty object is built.
                return null;
            } else {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("packageName", object.getPackageName());
                jsonObject.put("clientPackageName", object.getClientPackageName());
                jsonObject.put("callbackId", object.getCallbackId());
                jsonObject.put("timeStamp", object.getTimeStamp());
                jsonObject.put("var1", object.getVar1());
                // The four external values are stored as the getters return them, with no range or
                // validity check here.
                jsonObject.put("externalEngineId", object.getExternalEngineId());
                jsonObject.put("externalMapLevel", object.getExternalMapLevel());
                jsonObject.put("externalMapMode", object.getExternalMapMode());
                jsonObject.put("externalMapPosition", object.getExternalMapPosition());
                return jsonObject;
            }
        } catch (Throwable throwable) {
            // Rethrows the original exception, for example a JSONException from put, without
            // wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
