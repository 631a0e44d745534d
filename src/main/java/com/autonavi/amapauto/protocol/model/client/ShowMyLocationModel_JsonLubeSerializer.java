/*
 * Builds a JSONObject from a ShowMyLocationModel: the shared request fields first, then the
 * location display type, with any failure rethrown unchanged through sneakyThrow.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class ShowMyLocationModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(ShowMyLocationModel showMyLocationModel) {
        try {
            // Null input returns null instead of an empty object.
            if (showMyLocationModel == null) {
                return null;
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("packageName", showMyLocationModel.getPackageName());
            jSONObject.put("clientPackageName", showMyLocationModel.getClientPackageName());
            jSONObject.put("callbackId", showMyLocationModel.getCallbackId());
            jSONObject.put("timeStamp", showMyLocationModel.getTimeStamp());
            jSONObject.put("var1", showMyLocationModel.getVar1());
            // The wire key is "type" even though the value comes from getShowMyLocationType, so a
            // reader of this JSON must look for "type".
            jSONObject.put("type", showMyLocationModel.getShowMyLocationType());
            return jSONObject;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
