/*
 * Turns a ReqQueryBackStageCuriseSwitchStateModel into a JSONObject holding the shared request
 * fields and settingType; null input short-circuits to null before any getter is called.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import lombok.SneakyThrows;

import org.json.JSONObject;

public final class ReqQueryBackStageCuriseSwitchStateModel_JsonLubeSerializer implements Serializable {
    @SneakyThrows
    public static JSONObject serialize(ReqQueryBackStageCuriseSwitchStateModel reqQueryBackStageCuriseSwitchStateModel) {
        if (reqQueryBackStageCuriseSwitchStateModel == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("packageName", reqQueryBackStageCuriseSwitchStateModel.getPackageName());
        jsonObject.put("clientPackageName", reqQueryBackStageCuriseSwitchStateModel.getClientPackageName());
        jsonObject.put("callbackId", reqQueryBackStageCuriseSwitchStateModel.getCallbackId());
        jsonObject.put("timeStamp", reqQueryBackStageCuriseSwitchStateModel.getTimeStamp());
        jsonObject.put("var1", reqQueryBackStageCuriseSwitchStateModel.getVar1());
        // settingType is not checked against any set of allowed values; the JSON carries whatever
        // the getter returns.
        jsonObject.put("settingType", reqQueryBackStageCuriseSwitchStateModel.getSettingType());
        return jsonObject;
    }
}
