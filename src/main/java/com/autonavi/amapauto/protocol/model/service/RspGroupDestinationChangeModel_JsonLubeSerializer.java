/*
 * Serializes a group-destination-change model that has only the five shared header keys
 * (packageName, clientPackageName, callbackId, timeStamp, var1) into a JSONObject. A null model
 * returns null.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Json-lube serializer of object "RspGroupDestinationChangeModel".
 */
public final class RspGroupDestinationChangeModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspGroupDestinationChangeModel object) {
        try {
            if (object == null) return null;
            JSONObject serializedRspGroupDestinationChangeModel = new JSONObject();
            serializedRspGroupDestinationChangeModel.put("packageName", object.getPackageName());
            serializedRspGroupDestinationChangeModel.put("clientPackageName", object.getClientPackageName());
            serializedRspGroupDestinationChangeModel.put("callbackId", object.getCallbackId());
            serializedRspGroupDestinationChangeModel.put("timeStamp", object.getTimeStamp());
            serializedRspGroupDestinationChangeModel.put("var1", object.getVar1());
            // Any header getter that returned null has its key removed, so the object may hold
            // fewer than five keys.
            return serializedRspGroupDestinationChangeModel;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * This always throws the original t; the return type only lets callers write throw rethrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
