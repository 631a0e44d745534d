/*
 * Builds a JSONObject from a RegisterActiveDialogueModel, writing the shared request fields
 * followed by scene and type; null input yields null and failures are rethrown as-is via
 * sneakyThrow.
 */
package com.autonavi.amapauto.protocol.model.client.drive_module;

import java.io.Serializable;

import org.json.JSONObject;

public final class RegisterActiveDialogueModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(RegisterActiveDialogueModel registerActiveDialogueModel) {
        try {
            if (registerActiveDialogueModel == null) {
                return null;
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("packageName", registerActiveDialogueModel.getPackageName());
            jSONObject.put("clientPackageName", registerActiveDialogueModel.getClientPackageName());
            jSONObject.put("callbackId", registerActiveDialogueModel.getCallbackId());
            jSONObject.put("timeStamp", registerActiveDialogueModel.getTimeStamp());
            jSONObject.put("var1", registerActiveDialogueModel.getVar1());
            // Scene and type are written as two independent keys, copied straight from their
            // getters with no validation or defaults.
            jSONObject.put("scene", registerActiveDialogueModel.getScene());
            jSONObject.put("type", registerActiveDialogueModel.getType());
            return jSONObject;
        } catch (Throwable throwable) {
            // Because sneakyThrow always throws, the leading throw only tells the compiler this
            // path ends; the caller receives the original exception type, not a wrapper.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
