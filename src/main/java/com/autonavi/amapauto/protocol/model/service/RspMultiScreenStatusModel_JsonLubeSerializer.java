/*
 * Maps a multi-screen status response model to a flat JSONObject: the five common fields followed
 * by eight external values, each copied straight from its getter. There is no nesting or
 * validation. Null input returns null, and thrown exceptions pass through sneakyThrow unchanged.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

public final class RspMultiScreenStatusModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspMultiScreenStatusModel object) {
        try {
            if (object == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            json.put("packageName", object.getPackageName());
            json.put("clientPackageName", object.getClientPackageName());
            json.put("callbackId", object.getCallbackId());
            json.put("timeStamp", object.getTimeStamp());
            json.put("var1", object.getVar1());
            // Keys mirror the getter names, including the lower-case l in externalMaplevelStatus
            // below, so readers must match them exactly.
            json.put("externalEngineId", object.getExternalEngineId());
            json.put("externalMiniMap", object.getExternalMiniMap());
            json.put("externalCrossControl", object.getExternalCrossControl());
            json.put("externalFullView", object.getExternalFullView());
            json.put("externalMapLevel", object.getExternalMapLevel());
            json.put("externalMapMode", object.getExternalMapMode());
            json.put("externalMaplevelStatus", object.getExternalMaplevelStatus());
            json.put("externalConfigMode", object.getExternalConfigMode());

            return json;
        } catch (Throwable t) {
            // Catching Throwable means the checked JSONException from put need not be declared. If
            // a getter returns a double, a NaN or infinite value makes put throw.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
