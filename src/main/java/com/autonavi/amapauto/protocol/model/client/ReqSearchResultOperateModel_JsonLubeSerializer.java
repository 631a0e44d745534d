/*
 * Builds a JSONObject from a ReqSearchResultOperateModel: the common request header, then
 * screenTurning, operateType, poiIndex and pageTurning, all as flat keys on one new object. A null
 * model short-circuits to null.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import lombok.SneakyThrows;

import org.json.JSONObject;

public final class ReqSearchResultOperateModel_JsonLubeSerializer implements Serializable {
    @SneakyThrows
    public static JSONObject serialize(ReqSearchResultOperateModel reqSearchResultOperateModel) {
        if (reqSearchResultOperateModel == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("packageName", reqSearchResultOperateModel.getPackageName());
        jsonObject.put("clientPackageName", reqSearchResultOperateModel.getClientPackageName());
        jsonObject.put("callbackId", reqSearchResultOperateModel.getCallbackId());
        jsonObject.put("timeStamp", reqSearchResultOperateModel.getTimeStamp());
        jsonObject.put("var1", reqSearchResultOperateModel.getVar1());
        jsonObject.put("screenTurning", reqSearchResultOperateModel.getScreenTurning());
        jsonObject.put("operateType", reqSearchResultOperateModel.getOperateType());
        // poiIndex is copied without a bounds check, so a negative or too-large index reaches the
        // JSON untouched; nothing here relates it to pageTurning or screenTurning.
        jsonObject.put("poiIndex", reqSearchResultOperateModel.getPoiIndex());
        jsonObject.put("pageTurning", reqSearchResultOperateModel.getPageTurning());
        return jsonObject;
    }
}
