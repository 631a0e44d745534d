/*
 * Builds a JSONObject for a ReqPathConfigInfoModel that contains just the five shared request
 * keys; a null model returns null.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import lombok.SneakyThrows;

import org.json.JSONObject;

public final class ReqPathConfigInfoModel_JsonLubeSerializer implements Serializable {
    @SneakyThrows
    public static JSONObject serialize(ReqPathConfigInfoModel reqPathConfigInfoModel) {
        if (reqPathConfigInfoModel == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        // These five header keys are written identically by the sibling _JsonLubeSerializer
        // classes, so changing one here makes this message differ from the others.
        jsonObject.put("packageName", reqPathConfigInfoModel.getPackageName());
        jsonObject.put("clientPackageName", reqPathConfigInfoModel.getClientPackageName());
        jsonObject.put("callbackId", reqPathConfigInfoModel.getCallbackId());
        jsonObject.put("timeStamp", reqPathConfigInfoModel.getTimeStamp());
        jsonObject.put("var1", reqPathConfigInfoModel.getVar1());
        return jsonObject;
    }
}
