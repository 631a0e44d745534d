/*
 * Serializes an open-navigation-function response model into a new JSONObject, writing only the
 * five shared fields; null input yields null.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

public final class RspOpenNaviFuncModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspOpenNaviFuncModel object) {
        try {
            // Returning null rather than an empty object lets callers tell a missing model apart
            // from a present one.
            if (object == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            json.put("packageName", object.getPackageName());
            json.put("clientPackageName", object.getClientPackageName());
            json.put("callbackId", object.getCallbackId());
            json.put("timeStamp", object.getTimeStamp());
            json.put("var1", object.getVar1());

            return json;
        } catch (Throwable t) {
            // Getter failures reach the caller as the original exception type.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
