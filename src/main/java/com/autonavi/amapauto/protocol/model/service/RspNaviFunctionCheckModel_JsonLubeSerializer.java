/*
 * Writes a navigation function check response model into a JSONObject: the five shared fields,
 * then mapFeatures and requestType. Returns null for a null model.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

public final class RspNaviFunctionCheckModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspNaviFunctionCheckModel object) {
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
            // If either value is a NaN or infinite double, put throws JSONException, which is
            // rethrown as is.
            json.put("mapFeatures", object.getMapFeatures());
            json.put("requestType", object.getRequestType());

            return json;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // Throws the given object itself; the generic cast only hides its checked type from the
        // compiler.
        throw (T) t;
    }
}
