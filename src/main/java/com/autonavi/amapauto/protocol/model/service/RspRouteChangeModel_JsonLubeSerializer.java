/*
 * Turns a route change response model into a new JSONObject, writing only the five shared fields;
 * null input returns null instead of an empty object.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

public final class RspRouteChangeModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspRouteChangeModel object) {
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

            return json;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // Throwing through a generic T lets a checked exception escape, while the caller's throw
        // statement satisfies the compiler.
        throw (T) t;
    }
}
