/*
 * Produces a JSONObject for a SwitchAutoThemeModel, writing the theme type and the shared request
 * fields, returning null for null input and rethrowing failures unwrapped through sneakyThrow.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class SwitchAutoThemeModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(SwitchAutoThemeModel switchAutoThemeModel) {
        try {
            if (switchAutoThemeModel == null) {
                return null;
            }
            JSONObject jSONObject = new JSONObject();
            // Reads the themeType field directly instead of through a getter, so the field must
            // stay visible to this package; renaming or hiding it breaks this serializer.
            jSONObject.put("themeType", switchAutoThemeModel.themeType);
            jSONObject.put("packageName", switchAutoThemeModel.getPackageName());
            jSONObject.put("clientPackageName", switchAutoThemeModel.getClientPackageName());
            jSONObject.put("callbackId", switchAutoThemeModel.getCallbackId());
            jSONObject.put("timeStamp", switchAutoThemeModel.getTimeStamp());
            jSONObject.put("var1", switchAutoThemeModel.getVar1());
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
