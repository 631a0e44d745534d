/*
 * Builds the JSON form of a ReqRepeatBroadcastModel from the five shared request fields, returning
 * null for a null model and a new object otherwise.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import lombok.SneakyThrows;

import org.json.JSONObject;

public final class ReqRepeatBroadcastModel_JsonLubeSerializer implements Serializable {
    @SneakyThrows
    public static JSONObject serialize(ReqRepeatBroadcastModel reqRepeatBroadcastModel) {
        if (reqRepeatBroadcastModel == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        // A getter that returns null makes org.json remove that key rather than store JSON null,
        // so the missing value simply disappears from the output.
        jsonObject.put("packageName", reqRepeatBroadcastModel.getPackageName());
        jsonObject.put("clientPackageName", reqRepeatBroadcastModel.getClientPackageName());
        jsonObject.put("callbackId", reqRepeatBroadcastModel.getCallbackId());
        jsonObject.put("timeStamp", reqRepeatBroadcastModel.getTimeStamp());
        jsonObject.put("var1", reqRepeatBroadcastModel.getVar1());
        return jsonObject;
    }
}
