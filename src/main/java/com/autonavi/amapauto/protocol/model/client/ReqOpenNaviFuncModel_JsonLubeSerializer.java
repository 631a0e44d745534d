/*
 * Serializes a ReqOpenNaviFuncModel to JSON, writing the common request fields followed by
 * requestFunc and requestType under fixed key strings.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import lombok.SneakyThrows;

import org.json.JSONObject;

public final class ReqOpenNaviFuncModel_JsonLubeSerializer implements Serializable {
    @SneakyThrows
    public static JSONObject serialize(ReqOpenNaviFuncModel reqOpenNaviFuncModel) {
        if (reqOpenNaviFuncModel == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("packageName", reqOpenNaviFuncModel.getPackageName());
        jsonObject.put("clientPackageName", reqOpenNaviFuncModel.getClientPackageName());
        jsonObject.put("callbackId", reqOpenNaviFuncModel.getCallbackId());
        jsonObject.put("timeStamp", reqOpenNaviFuncModel.getTimeStamp());
        jsonObject.put("var1", reqOpenNaviFuncModel.getVar1());
        // Key strings are literals, not derived from getter names, so renaming a model property
        // does not change the JSON unless these strings are edited too.
        jsonObject.put("requestFunc", reqOpenNaviFuncModel.getRequestFunc());
        jsonObject.put("requestType", reqOpenNaviFuncModel.getRequestType());
        return jsonObject;
    }
}
