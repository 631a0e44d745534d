/*
 * Converts a ReqRestoreDefaultSettingsModel into a JSONObject with only the common header keys;
 * the static method holds no state, and each call returns a distinct object.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import lombok.SneakyThrows;

import org.json.JSONObject;

public final class ReqRestoreDefaultSettingsModel_JsonLubeSerializer implements Serializable {
    @SneakyThrows
    public static JSONObject serialize(ReqRestoreDefaultSettingsModel reqRestoreDefaultSettingsModel) {
        if (reqRestoreDefaultSettingsModel == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("packageName", reqRestoreDefaultSettingsModel.getPackageName());
        jsonObject.put("clientPackageName", reqRestoreDefaultSettingsModel.getClientPackageName());
        jsonObject.put("callbackId", reqRestoreDefaultSettingsModel.getCallbackId());
        jsonObject.put("timeStamp", reqRestoreDefaultSettingsModel.getTimeStamp());
        // var1 is the last key written; no model-specific key follows for this request.
        jsonObject.put("var1", reqRestoreDefaultSettingsModel.getVar1());
        return jsonObject;
    }
}
