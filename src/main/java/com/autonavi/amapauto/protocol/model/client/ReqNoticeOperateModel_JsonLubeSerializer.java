/*
 * Flattens a ReqNoticeOperateModel into a new JSONObject: the five shared header keys, then option
 * and type; a null model yields null.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import lombok.SneakyThrows;

import org.json.JSONObject;

public final class ReqNoticeOperateModel_JsonLubeSerializer implements Serializable {
    @SneakyThrows
    public static JSONObject serialize(ReqNoticeOperateModel reqNoticeOperateModel) {
        if (reqNoticeOperateModel == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("packageName", reqNoticeOperateModel.getPackageName());
        jsonObject.put("clientPackageName", reqNoticeOperateModel.getClientPackageName());
        jsonObject.put("callbackId", reqNoticeOperateModel.getCallbackId());
        jsonObject.put("timeStamp", reqNoticeOperateModel.getTimeStamp());
        jsonObject.put("var1", reqNoticeOperateModel.getVar1());
        // These keys share one object with the header, and put replaces an existing key, so
        // reusing a header name here would overwrite the earlier value.
        jsonObject.put("option", reqNoticeOperateModel.getOption());
        jsonObject.put("type", reqNoticeOperateModel.getType());
        return jsonObject;
    }
}
