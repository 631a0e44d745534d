/*
 * Converts a ReqSetExpansionScreenJVSwitchModel into JSON with the shared request fields plus
 * externalCrossControl and externalEngineId. These two keys are spelled the same as in
 * ReqSetExpansionScreenMapParmModel_JsonLubeSerializer.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import lombok.SneakyThrows;

import org.json.JSONObject;

public final class ReqSetExpansionScreenJVSwitchModel_JsonLubeSerializer implements Serializable {
    @SneakyThrows
    public static JSONObject serialize(ReqSetExpansionScreenJVSwitchModel reqSetExpansionScreenJVSwitchModel) {
        if (reqSetExpansionScreenJVSwitchModel == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("packageName", reqSetExpansionScreenJVSwitchModel.getPackageName());
        jsonObject.put("clientPackageName", reqSetExpansionScreenJVSwitchModel.getClientPackageName());
        jsonObject.put("callbackId", reqSetExpansionScreenJVSwitchModel.getCallbackId());
        jsonObject.put("timeStamp", reqSetExpansionScreenJVSwitchModel.getTimeStamp());
        jsonObject.put("var1", reqSetExpansionScreenJVSwitchModel.getVar1());
        // Each value is written as returned, and no check ties externalCrossControl to
        // externalEngineId, so either can be set regardless of the other.
        jsonObject.put("externalCrossControl", reqSetExpansionScreenJVSwitchModel.getExternalCrossControl());
        jsonObject.put("externalEngineId", reqSetExpansionScreenJVSwitchModel.getExternalEngineId());
        return jsonObject;
    }
}
