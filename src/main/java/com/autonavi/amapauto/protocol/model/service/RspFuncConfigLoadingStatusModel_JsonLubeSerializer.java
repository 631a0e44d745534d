/*
 * Serializes a function-config loading status model into a JSONObject: the five shared header keys
 * plus state. A null model returns null, and any error is thrown on unchanged through rethrow.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Json-lube serializer of object "RspFuncConfigLoadingStatusModel".
 */
public final class RspFuncConfigLoadingStatusModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspFuncConfigLoadingStatusModel object) {
        try {
            // Returning early on null means callers must handle a null result, not an object with
            // missing keys.
            if (object == null) return null;
            JSONObject serializedRspFuncConfigLoadingStatusModel = new JSONObject();
            serializedRspFuncConfigLoadingStatusModel.put("packageName", object.getPackageName());
            serializedRspFuncConfigLoadingStatusModel.put("clientPackageName", object.getClientPackageName());
            serializedRspFuncConfigLoadingStatusModel.put("callbackId", object.getCallbackId());
            serializedRspFuncConfigLoadingStatusModel.put("timeStamp", object.getTimeStamp());
            serializedRspFuncConfigLoadingStatusModel.put("var1", object.getVar1());
            serializedRspFuncConfigLoadingStatusModel.put("state", object.getState());
            return serializedRspFuncConfigLoadingStatusModel;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * This is a generic sneaky throw: the unchecked cast lets a checked exception pass without a
     * throws clause on serialize.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
