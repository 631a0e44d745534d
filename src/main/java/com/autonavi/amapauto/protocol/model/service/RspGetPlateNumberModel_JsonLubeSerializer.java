/*
 * Serializes a plate-number response model that carries only the five shared header keys:
 * packageName, clientPackageName, callbackId, timeStamp and var1. It has no field of its own. A
 * null model returns null.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Json-lube serializer of object "RspGetPlateNumberModel".
 */
public final class RspGetPlateNumberModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspGetPlateNumberModel object) {
        try {
            if (object == null) return null;
            JSONObject serializedRspGetPlateNumberModel = new JSONObject();
            serializedRspGetPlateNumberModel.put("packageName", object.getPackageName());
            serializedRspGetPlateNumberModel.put("clientPackageName", object.getClientPackageName());
            serializedRspGetPlateNumberModel.put("callbackId", object.getCallbackId());
            serializedRspGetPlateNumberModel.put("timeStamp", object.getTimeStamp());
            serializedRspGetPlateNumberModel.put("var1", object.getVar1());
            // The result never holds more than these five keys; any that came back null are
            // absent.
            return serializedRspGetPlateNumberModel;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * This rethrows t as it is through an erased cast and never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
