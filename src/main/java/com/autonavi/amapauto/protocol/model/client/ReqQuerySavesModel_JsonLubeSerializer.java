/*
 * Maps a ReqQuerySavesModel to a JSONObject with the five common request keys only; unlike
 * ReqNewQuerySavesModel_JsonLubeSerializer, it writes no maxCount or requestType.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import lombok.SneakyThrows;

import org.json.JSONObject;

public final class ReqQuerySavesModel_JsonLubeSerializer implements Serializable {
    @SneakyThrows
    public static JSONObject serialize(ReqQuerySavesModel reqQuerySavesModel) {
        // A null model returns null, which leaves the decision to send anything to the caller.
        if (reqQuerySavesModel == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("packageName", reqQuerySavesModel.getPackageName());
        jsonObject.put("clientPackageName", reqQuerySavesModel.getClientPackageName());
        jsonObject.put("callbackId", reqQuerySavesModel.getCallbackId());
        jsonObject.put("timeStamp", reqQuerySavesModel.getTimeStamp());
        jsonObject.put("var1", reqQuerySavesModel.getVar1());
        return jsonObject;
    }
}
