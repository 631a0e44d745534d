/*
 * Produces a JSONObject from a ReqNewMidPOIsInfoNotifyModel holding only the shared packageName,
 * clientPackageName, callbackId, timeStamp and var1 keys; this serializer writes no model-specific
 * keys.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import lombok.SneakyThrows;

import org.json.JSONObject;

public final class ReqNewMidPOIsInfoNotifyModel_JsonLubeSerializer implements Serializable {
    @SneakyThrows
    public static JSONObject serialize(ReqNewMidPOIsInfoNotifyModel reqNewMidPOIsInfoNotifyModel) {
        // Null in, null out: a missing model never becomes an empty JSONObject.
        if (reqNewMidPOIsInfoNotifyModel == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("packageName", reqNewMidPOIsInfoNotifyModel.getPackageName());
        jsonObject.put("clientPackageName", reqNewMidPOIsInfoNotifyModel.getClientPackageName());
        jsonObject.put("callbackId", reqNewMidPOIsInfoNotifyModel.getCallbackId());
        jsonObject.put("timeStamp", reqNewMidPOIsInfoNotifyModel.getTimeStamp());
        jsonObject.put("var1", reqNewMidPOIsInfoNotifyModel.getVar1());
        return jsonObject;
    }
}
