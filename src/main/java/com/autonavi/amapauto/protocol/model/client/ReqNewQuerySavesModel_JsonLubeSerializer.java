/*
 * Converts a ReqNewQuerySavesModel into JSON with the common request fields plus maxCount and
 * requestType. The method is static and keeps no state, so it needs no instance or setup.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import lombok.SneakyThrows;

import org.json.JSONObject;

public final class ReqNewQuerySavesModel_JsonLubeSerializer implements Serializable {
    @SneakyThrows
    public static JSONObject serialize(ReqNewQuerySavesModel reqNewQuerySavesModel) {
        if (reqNewQuerySavesModel == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("packageName", reqNewQuerySavesModel.getPackageName());
        jsonObject.put("clientPackageName", reqNewQuerySavesModel.getClientPackageName());
        jsonObject.put("callbackId", reqNewQuerySavesModel.getCallbackId());
        jsonObject.put("timeStamp", reqNewQuerySavesModel.getTimeStamp());
        jsonObject.put("var1", reqNewQuerySavesModel.getVar1());
        // maxCount is written as given, because no bounds are checked here; a zero or negative
        // value passes through unchanged.
        jsonObject.put("maxCount", reqNewQuerySavesModel.getMaxCount());
        jsonObject.put("requestType", reqNewQuerySavesModel.getRequestType());
        return jsonObject;
    }
}
