/*
 * Serializes a ProtocolVersionModel into a JSONObject with the shared request fields and the
 * version name; a null model returns null and any exception is rethrown unwrapped through
 * sneakyThrow.
 */
package com.autonavi.amapauto.protocol.model.client.common;

import java.io.Serializable;

import org.json.JSONObject;

public final class ProtocolVersionModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(ProtocolVersionModel protocolVersionModel) {
        try {
            if (protocolVersionModel == null) {
                return null;
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("packageName", protocolVersionModel.getPackageName());
            jSONObject.put("clientPackageName", protocolVersionModel.getClientPackageName());
            jSONObject.put("callbackId", protocolVersionModel.getCallbackId());
            jSONObject.put("timeStamp", protocolVersionModel.getTimeStamp());
            jSONObject.put("var1", protocolVersionModel.getVar1());
            // "versionName" is the only key beyond the shared request fields; a null name leaves
            // the key out because put removes keys mapped to null.
            jSONObject.put("versionName", protocolVersionModel.getVersionName());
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
