/*
 * Turns a ReqSearchAlongBySpecialPointModel into a new JSONObject with the shared request fields
 * followed by keyword and searchType; a null model returns null.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import lombok.SneakyThrows;

import org.json.JSONObject;

public final class ReqSearchAlongBySpecialPointModel_JsonLubeSerializer implements Serializable {
    @SneakyThrows
    public static JSONObject serialize(ReqSearchAlongBySpecialPointModel reqSearchAlongBySpecialPointModel) {
        if (reqSearchAlongBySpecialPointModel == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("packageName", reqSearchAlongBySpecialPointModel.getPackageName());
        jsonObject.put("clientPackageName", reqSearchAlongBySpecialPointModel.getClientPackageName());
        jsonObject.put("callbackId", reqSearchAlongBySpecialPointModel.getCallbackId());
        jsonObject.put("timeStamp", reqSearchAlongBySpecialPointModel.getTimeStamp());
        jsonObject.put("var1", reqSearchAlongBySpecialPointModel.getVar1());
        // A null keyword makes org.json remove the key rather than store JSON null, so the output
        // then has no keyword entry at all; the string is not trimmed or checked.
        jsonObject.put("keyword", reqSearchAlongBySpecialPointModel.getKeyword());
        jsonObject.put("searchType", reqSearchAlongBySpecialPointModel.getSearchType());
        return jsonObject;
    }
}
