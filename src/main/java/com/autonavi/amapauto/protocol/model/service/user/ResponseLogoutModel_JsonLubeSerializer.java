package com.autonavi.amapauto.protocol.model.service.user;

import java.io.Serializable;

import org.json.JSONObject;

public final class ResponseLogoutModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(ResponseLogoutModel instance) {
        // JSONObject.put declares the checked JSONException; the catch passes any throwable to
        // sneakyThrow, so callers get it unchanged without a throws clause.
        try {
            if (instance == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // Key order here differs from the parser's order, which does not matter for a JSON
            // object.
            json.put("packageName", instance.getPackageName());
            json.put("clientPackageName", instance.getClientPackageName());
            json.put("callbackId", instance.getCallbackId());
            json.put("timeStamp", instance.getTimeStamp());
            json.put("var1", instance.getVar1());
            json.put("autoLogoutResult", instance.getAutoLogoutResult());
            return json;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
