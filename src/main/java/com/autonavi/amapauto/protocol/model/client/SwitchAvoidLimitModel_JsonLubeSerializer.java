/*
 * Maps a SwitchAvoidLimitModel onto a JSONObject with the shared request fields and a single
 * "value" entry; a null model gives null and any exception is rethrown as-is by sneakyThrow.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class SwitchAvoidLimitModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(SwitchAvoidLimitModel switchAvoidLimitModel) {
        try {
            if (switchAvoidLimitModel == null) {
                return null;
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("packageName", switchAvoidLimitModel.getPackageName());
            jSONObject.put("clientPackageName", switchAvoidLimitModel.getClientPackageName());
            jSONObject.put("callbackId", switchAvoidLimitModel.getCallbackId());
            jSONObject.put("timeStamp", switchAvoidLimitModel.getTimeStamp());
            jSONObject.put("var1", switchAvoidLimitModel.getVar1());
            // The request-specific setting is carried only under the generic key "value", so the
            // receiving side must read that key.
            jSONObject.put("value", switchAvoidLimitModel.getValue());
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
