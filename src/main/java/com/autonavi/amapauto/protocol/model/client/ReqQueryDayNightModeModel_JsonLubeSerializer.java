/*
 * Produces the JSON form of a ReqQueryDayNightModeModel: a new object with the five common request
 * keys and nothing else, or null for a null model.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import lombok.SneakyThrows;

import org.json.JSONObject;

public final class ReqQueryDayNightModeModel_JsonLubeSerializer implements Serializable {
    @SneakyThrows
    public static JSONObject serialize(ReqQueryDayNightModeModel reqQueryDayNightModeModel) {
        if (reqQueryDayNightModeModel == null) {
            return null;
        }
        // Each getter is called once, in key order, and its result is stored as returned.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("packageName", reqQueryDayNightModeModel.getPackageName());
        jsonObject.put("clientPackageName", reqQueryDayNightModeModel.getClientPackageName());
        jsonObject.put("callbackId", reqQueryDayNightModeModel.getCallbackId());
        jsonObject.put("timeStamp", reqQueryDayNightModeModel.getTimeStamp());
        jsonObject.put("var1", reqQueryDayNightModeModel.getVar1());
        return jsonObject;
    }
}
