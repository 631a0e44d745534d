/*
 * Builds a JSONObject from a ReqNaviFunctionCheckModel with the shared header fields plus
 * requestType, each under a fixed key that readers of the JSON must match.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import lombok.SneakyThrows;

import org.json.JSONObject;

public final class ReqNaviFunctionCheckModel_JsonLubeSerializer implements Serializable {
    @SneakyThrows
    public static JSONObject serialize(ReqNaviFunctionCheckModel reqNaviFunctionCheckModel) {
        if (reqNaviFunctionCheckModel == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("packageName", reqNaviFunctionCheckModel.getPackageName());
        jsonObject.put("clientPackageName", reqNaviFunctionCheckModel.getClientPackageName());
        jsonObject.put("callbackId", reqNaviFunctionCheckModel.getCallbackId());
        jsonObject.put("timeStamp", reqNaviFunctionCheckModel.getTimeStamp());
        jsonObject.put("var1", reqNaviFunctionCheckModel.getVar1());
        jsonObject.put("requestType", reqNaviFunctionCheckModel.getRequestType());
        return jsonObject;
    }
}
