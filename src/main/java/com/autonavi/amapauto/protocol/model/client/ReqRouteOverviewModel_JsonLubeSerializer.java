/*
 * Produces a JSONObject from a ReqRouteOverviewModel containing the common request keys and
 * isShow; null input returns null without calling any getter.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import lombok.SneakyThrows;

import org.json.JSONObject;

public final class ReqRouteOverviewModel_JsonLubeSerializer implements Serializable {
    @SneakyThrows
    public static JSONObject serialize(ReqRouteOverviewModel reqRouteOverviewModel) {
        if (reqRouteOverviewModel == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("packageName", reqRouteOverviewModel.getPackageName());
        jsonObject.put("clientPackageName", reqRouteOverviewModel.getClientPackageName());
        jsonObject.put("callbackId", reqRouteOverviewModel.getCallbackId());
        jsonObject.put("timeStamp", reqRouteOverviewModel.getTimeStamp());
        jsonObject.put("var1", reqRouteOverviewModel.getVar1());
        // The key is the literal isShow, independent of the getter's name, and readers of the JSON
        // must use this exact string.
        jsonObject.put("isShow", reqRouteOverviewModel.getIsShow());
        return jsonObject;
    }
}
