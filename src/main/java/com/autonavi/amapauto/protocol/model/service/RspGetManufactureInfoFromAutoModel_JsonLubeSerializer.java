/*
 * Builds a JSONObject from a manufacture-info response model: the five shared header keys plus
 * manufactureInfo. A null model returns null. Any Throwable from a getter or from put is thrown on
 * unchanged by rethrow.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Json-lube serializer of object "RspGetManufactureInfoFromAutoModel".
 */
public final class RspGetManufactureInfoFromAutoModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspGetManufactureInfoFromAutoModel object) {
        try {
            if (object == null) return null;
            JSONObject serializedRspGetManufactureInfoFromAutoModel = new JSONObject();
            serializedRspGetManufactureInfoFromAutoModel.put("packageName", object.getPackageName());
            serializedRspGetManufactureInfoFromAutoModel.put("clientPackageName", object.getClientPackageName());
            serializedRspGetManufactureInfoFromAutoModel.put("callbackId", object.getCallbackId());
            serializedRspGetManufactureInfoFromAutoModel.put("timeStamp", object.getTimeStamp());
            serializedRspGetManufactureInfoFromAutoModel.put("var1", object.getVar1());
            // The value is stored as the getter returns it. A null value drops the key rather than
            // writing JSON null.
            serializedRspGetManufactureInfoFromAutoModel.put("manufactureInfo", object.getManufactureInfo());
            return serializedRspGetManufactureInfoFromAutoModel;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * This never completes normally. The unchecked cast keeps the original exception type,
     * including checked JSONException.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
