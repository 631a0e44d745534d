/*
 * Builds a ResponseLogoutModel from a JSON object by reading the shared header keys and
 * autoLogoutResult. Any key that is absent keeps the value the fresh instance already holds.
 */
package com.autonavi.amapauto.protocol.model.service.user;

import java.io.Serializable;

import org.json.JSONObject;

public final class ResponseLogoutModel_JsonLubeParser implements Serializable {
    public static ResponseLogoutModel parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        // Each optX call below falls back on this instance's current getter value, so whatever the
        // constructor left becomes the default for a missing key.
        ResponseLogoutModel instance = new ResponseLogoutModel(false);
        instance.setClientPackageName(json.optString("clientPackageName", instance.getClientPackageName()));
        instance.setPackageName(json.optString("packageName", instance.getPackageName()));
        instance.setCallbackId(json.optInt("callbackId", instance.getCallbackId()));
        instance.setTimeStamp(json.optLong("timeStamp", instance.getTimeStamp()));
        instance.setVar1(json.optString("var1", instance.getVar1()));
        instance.setAutoLogoutResult(Boolean.valueOf(json.optBoolean("autoLogoutResult", instance.getAutoLogoutResult().booleanValue())));
        return instance;
    }
}
