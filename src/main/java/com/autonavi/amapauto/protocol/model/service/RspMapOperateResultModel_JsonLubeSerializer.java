/*
 * Serializes a map-operate result model into a JSONObject: the five shared header keys plus
 * isSuccess, operateType and isCanZoom. A null model returns null, and any exception is thrown on
 * unchanged via rethrow.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Json-lube serializer of object "RspMapOperateResultModel".
 */
public final class RspMapOperateResultModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspMapOperateResultModel object) {
        try {
            if (object == null) return null;
            JSONObject serializedRspMapOperateResultModel = new JSONObject();
            serializedRspMapOperateResultModel.put("packageName", object.getPackageName());
            serializedRspMapOperateResultModel.put("clientPackageName", object.getClientPackageName());
            serializedRspMapOperateResultModel.put("callbackId", object.getCallbackId());
            serializedRspMapOperateResultModel.put("timeStamp", object.getTimeStamp());
            serializedRspMapOperateResultModel.put("var1", object.getVar1());
            // Each value is stored as the getter returns it, with no conversion, so the JSON type
            // follows the getter's return type.
            serializedRspMapOperateResultModel.put("isSuccess", object.getIsSuccess());
            serializedRspMapOperateResultModel.put("operateType", object.getOperateType());
            serializedRspMapOperateResultModel.put("isCanZoom", object.getIsCanZoom());
            return serializedRspMapOperateResultModel;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The unchecked cast lets checked exceptions escape serialize undeclared and unwrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
