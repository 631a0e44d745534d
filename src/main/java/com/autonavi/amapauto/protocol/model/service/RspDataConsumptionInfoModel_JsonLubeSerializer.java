/*
 * Converts a data-consumption response model into an org.json JSONObject by copying each getter's
 * value under a fixed key, and returns null when the model is null. Any exception raised while the
 * object is built goes to rethrow, which throws it on unchanged.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Json-lube serializer of object "RspDataConsumptionInfoModel".
 */
public final class RspDataConsumptionInfoModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspDataConsumptionInfoModel object) {
        try {
            if (object == null) return null;
            JSONObject serializedRspDataConsumptionInfoModel = new JSONObject();
            // In org.json, putting a null value removes the key instead of storing JSON null, so a
            // getter that returns null leaves its key out of the result.
            serializedRspDataConsumptionInfoModel.put("packageName", object.getPackageName());
            serializedRspDataConsumptionInfoModel.put("clientPackageName", object.getClientPackageName());
            serializedRspDataConsumptionInfoModel.put("callbackId", object.getCallbackId());
            serializedRspDataConsumptionInfoModel.put("timeStamp", object.getTimeStamp());
            serializedRspDataConsumptionInfoModel.put("var1", object.getVar1());
            serializedRspDataConsumptionInfoModel.put("estiDataConsump", object.getEstiDataConsump());
            return serializedRspDataConsumptionInfoModel;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
