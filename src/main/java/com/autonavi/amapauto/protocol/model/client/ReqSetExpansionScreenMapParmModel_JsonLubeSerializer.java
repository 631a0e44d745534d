/*
 * Serializes a ReqSetExpansionScreenMapParmModel into a single flat JSONObject: the five shared
 * request keys, then eight external settings in alphabetical key order. Nothing is nested or
 * validated, and a null model returns null instead of an object.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import lombok.SneakyThrows;

import org.json.JSONObject;

public final class ReqSetExpansionScreenMapParmModel_JsonLubeSerializer implements Serializable {
    @SneakyThrows
    public static JSONObject serialize(ReqSetExpansionScreenMapParmModel reqSetExpansionScreenMapParmModel) {
        if (reqSetExpansionScreenMapParmModel == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("packageName", reqSetExpansionScreenMapParmModel.getPackageName());
        jsonObject.put("clientPackageName", reqSetExpansionScreenMapParmModel.getClientPackageName());
        jsonObject.put("callbackId", reqSetExpansionScreenMapParmModel.getCallbackId());
        jsonObject.put("timeStamp", reqSetExpansionScreenMapParmModel.getTimeStamp());
        jsonObject.put("var1", reqSetExpansionScreenMapParmModel.getVar1());
        // The eight external keys include externalCrossControl and externalEngineId, which
        // ReqSetExpansionScreenJVSwitchModel_JsonLubeSerializer also writes with the same
        // spelling; values such as externalMapLevel are copied without range checks.
        jsonObject.put("externalConfigMode", reqSetExpansionScreenMapParmModel.getExternalConfigMode());
        jsonObject.put("externalCrossControl", reqSetExpansionScreenMapParmModel.getExternalCrossControl());
        jsonObject.put("externalDayNightMode", reqSetExpansionScreenMapParmModel.getExternalDayNightMode());
        jsonObject.put("externalEngineId", reqSetExpansionScreenMapParmModel.getExternalEngineId());
        jsonObject.put("externalFullView", reqSetExpansionScreenMapParmModel.getExternalFullView());
        jsonObject.put("externalMapLevel", reqSetExpansionScreenMapParmModel.getExternalMapLevel());
        jsonObject.put("externalMapMode", reqSetExpansionScreenMapParmModel.getExternalMapMode());
        jsonObject.put("externalMiniMap", reqSetExpansionScreenMapParmModel.getExternalMiniMap());
        return jsonObject;
    }
}
