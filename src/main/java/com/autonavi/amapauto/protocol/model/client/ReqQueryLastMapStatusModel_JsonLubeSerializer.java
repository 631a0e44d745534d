/*
 * Serializes a ReqQueryLastMapStatusModel into a new JSONObject carrying only the five shared
 * header keys; a null argument returns null.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import lombok.SneakyThrows;

import org.json.JSONObject;

public final class ReqQueryLastMapStatusModel_JsonLubeSerializer implements Serializable {
    @SneakyThrows
    public static JSONObject serialize(ReqQueryLastMapStatusModel reqQueryLastMapStatusModel) {
        if (reqQueryLastMapStatusModel == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("packageName", reqQueryLastMapStatusModel.getPackageName());
        jsonObject.put("clientPackageName", reqQueryLastMapStatusModel.getClientPackageName());
        jsonObject.put("callbackId", reqQueryLastMapStatusModel.getCallbackId());
        jsonObject.put("timeStamp", reqQueryLastMapStatusModel.getTimeStamp());
        jsonObject.put("var1", reqQueryLastMapStatusModel.getVar1());
        return jsonObject;
    }
}
