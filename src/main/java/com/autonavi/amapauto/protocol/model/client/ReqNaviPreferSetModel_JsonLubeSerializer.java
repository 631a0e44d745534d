/*
 * Maps a ReqNaviPreferSetModel onto a new JSONObject with the common request fields and
 * routePreferSet; a null model short-circuits to null.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import lombok.SneakyThrows;

import org.json.JSONObject;

public final class ReqNaviPreferSetModel_JsonLubeSerializer implements Serializable {
    @SneakyThrows
    public static JSONObject serialize(ReqNaviPreferSetModel reqNaviPreferSetModel) {
        if (reqNaviPreferSetModel == null) {
            return null;
        }
        // Each call creates its own object, so the caller owns the result and may add keys without
        // affecting other calls.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("packageName", reqNaviPreferSetModel.getPackageName());
        jsonObject.put("clientPackageName", reqNaviPreferSetModel.getClientPackageName());
        jsonObject.put("callbackId", reqNaviPreferSetModel.getCallbackId());
        jsonObject.put("timeStamp", reqNaviPreferSetModel.getTimeStamp());
        jsonObject.put("var1", reqNaviPreferSetModel.getVar1());
        // The value goes in unchanged; this method does not check which preference values are
        // allowed.
        jsonObject.put("routePreferSet", reqNaviPreferSetModel.getRoutePreferSet());
        return jsonObject;
    }
}
