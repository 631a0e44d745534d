/*
 * Converts a ReqMoveMapModel into a JSONObject carrying the five shared request fields followed by
 * the two offsets; null input gives null output, and nothing is kept between calls.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import lombok.SneakyThrows;

import org.json.JSONObject;

public final class ReqMoveMapModel_JsonLubeSerializer implements Serializable {
    @SneakyThrows
    public static JSONObject serialize(ReqMoveMapModel reqMoveMapModel) {
        if (reqMoveMapModel == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("packageName", reqMoveMapModel.getPackageName());
        jsonObject.put("clientPackageName", reqMoveMapModel.getClientPackageName());
        jsonObject.put("callbackId", reqMoveMapModel.getCallbackId());
        jsonObject.put("timeStamp", reqMoveMapModel.getTimeStamp());
        jsonObject.put("var1", reqMoveMapModel.getVar1());
        // Offsets are copied exactly as the getters return them, with no range check or scaling
        // here.
        jsonObject.put("offsetX", reqMoveMapModel.getOffsetX());
        jsonObject.put("offsetY", reqMoveMapModel.getOffsetY());
        return jsonObject;
    }
}
