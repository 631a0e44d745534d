/*
 * Turns a ReqMinimizeAutoModel into a flat JSONObject holding the five shared request fields, or
 * returns null when given null.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import lombok.SneakyThrows;

import org.json.JSONObject;

public final class ReqMinimizeAutoModel_JsonLubeSerializer implements Serializable {
    @SneakyThrows
    public static JSONObject serialize(ReqMinimizeAutoModel reqMinimizeAutoModel) {
        // A null model maps to a null result, not an empty object, so callers must check the
        // result before sending or reading it.
        if (reqMinimizeAutoModel == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("packageName", reqMinimizeAutoModel.getPackageName());
        jsonObject.put("clientPackageName", reqMinimizeAutoModel.getClientPackageName());
        jsonObject.put("callbackId", reqMinimizeAutoModel.getCallbackId());
        jsonObject.put("timeStamp", reqMinimizeAutoModel.getTimeStamp());
        jsonObject.put("var1", reqMinimizeAutoModel.getVar1());
        return jsonObject;
    }
}
