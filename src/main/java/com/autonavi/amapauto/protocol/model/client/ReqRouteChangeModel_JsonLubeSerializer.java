/*
 * Serializes a ReqRouteChangeModel to JSON as the five shared request fields plus num, written
 * onto one new object; a null model yields null.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import lombok.SneakyThrows;

import org.json.JSONObject;

public final class ReqRouteChangeModel_JsonLubeSerializer implements Serializable {
    @SneakyThrows
    public static JSONObject serialize(ReqRouteChangeModel reqRouteChangeModel) {
        if (reqRouteChangeModel == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("packageName", reqRouteChangeModel.getPackageName());
        jsonObject.put("clientPackageName", reqRouteChangeModel.getClientPackageName());
        jsonObject.put("callbackId", reqRouteChangeModel.getCallbackId());
        jsonObject.put("timeStamp", reqRouteChangeModel.getTimeStamp());
        jsonObject.put("var1", reqRouteChangeModel.getVar1());
        // num goes in exactly as the getter returns it; no range or index check happens here, so
        // an out-of-range value reaches the JSON unchanged.
        jsonObject.put("num", reqRouteChangeModel.getNum());
        return jsonObject;
    }
}
