/*
 * Turns a ShowTrafficModel into a JSONObject holding the shared request fields plus the traffic
 * text, returning null for a null model and rethrowing any failure unwrapped via sneakyThrow.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class ShowTrafficModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(ShowTrafficModel showTrafficModel) {
        try {
            if (showTrafficModel == null) {
                return null;
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("packageName", showTrafficModel.getPackageName());
            jSONObject.put("clientPackageName", showTrafficModel.getClientPackageName());
            jSONObject.put("callbackId", showTrafficModel.getCallbackId());
            jSONObject.put("timeStamp", showTrafficModel.getTimeStamp());
            jSONObject.put("var1", showTrafficModel.getVar1());
            // JSONObject.put removes the key when the value is null, so a null traffic text leaves
            // "trafficText" out of the object rather than writing a JSON null.
            jSONObject.put("trafficText", showTrafficModel.getTrafficText());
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
