/*
 * Serializes a ReqSearchNavInfoModel into JSON holding the five shared request fields and
 * requestType, using one new JSONObject per call and returning null for a null model.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import lombok.SneakyThrows;

import org.json.JSONObject;

public final class ReqSearchNavInfoModel_JsonLubeSerializer implements Serializable {
    @SneakyThrows
    public static JSONObject serialize(ReqSearchNavInfoModel reqSearchNavInfoModel) {
        if (reqSearchNavInfoModel == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("packageName", reqSearchNavInfoModel.getPackageName());
        jsonObject.put("clientPackageName", reqSearchNavInfoModel.getClientPackageName());
        jsonObject.put("callbackId", reqSearchNavInfoModel.getCallbackId());
        jsonObject.put("timeStamp", reqSearchNavInfoModel.getTimeStamp());
        jsonObject.put("var1", reqSearchNavInfoModel.getVar1());
        // The value is copied without checking which request types are valid; any value the getter
        // returns ends up under this key.
        jsonObject.put("requestType", reqSearchNavInfoModel.getRequestType());
        return jsonObject;
    }
}
