/*
 * Serializes a map-download response model with only the five shared header keys into a
 * JSONObject. A null model returns null, and errors are thrown on unchanged by rethrow.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Json-lube serializer of object "RspMapDownloadModel".
 */
public final class RspMapDownloadModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspMapDownloadModel object) {
        try {
            if (object == null) return null;
            JSONObject serializedRspMapDownloadModel = new JSONObject();
            serializedRspMapDownloadModel.put("packageName", object.getPackageName());
            serializedRspMapDownloadModel.put("clientPackageName", object.getClientPackageName());
            serializedRspMapDownloadModel.put("callbackId", object.getCallbackId());
            serializedRspMapDownloadModel.put("timeStamp", object.getTimeStamp());
            serializedRspMapDownloadModel.put("var1", object.getVar1());
            // The result has no field of its own; any header key whose getter returned null is
            // missing.
            return serializedRspMapDownloadModel;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The body always throws t through an erased cast and never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
