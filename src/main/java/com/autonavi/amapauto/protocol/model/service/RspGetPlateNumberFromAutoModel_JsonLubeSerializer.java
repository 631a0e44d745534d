/*
 * Serializes the plate-number response model into a JSONObject: the five shared header keys plus
 * plateNumber. A null model gives null, and any failure is thrown on unchanged by rethrow.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Json-lube serializer of object "RspGetPlateNumberFromAutoModel".
 */
public final class RspGetPlateNumberFromAutoModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspGetPlateNumberFromAutoModel object) {
        try {
            if (object == null) return null;
            JSONObject serializedRspGetPlateNumberFromAutoModel = new JSONObject();
            serializedRspGetPlateNumberFromAutoModel.put("packageName", object.getPackageName());
            serializedRspGetPlateNumberFromAutoModel.put("clientPackageName", object.getClientPackageName());
            serializedRspGetPlateNumberFromAutoModel.put("callbackId", object.getCallbackId());
            serializedRspGetPlateNumberFromAutoModel.put("timeStamp", object.getTimeStamp());
            serializedRspGetPlateNumberFromAutoModel.put("var1", object.getVar1());
            // A null plate number removes the key under org.json's put, so the output then holds
            // only the header keys.
            serializedRspGetPlateNumberFromAutoModel.put("plateNumber", object.getPlateNumber());
            return serializedRspGetPlateNumberFromAutoModel;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The unchecked generic cast lets checked exceptions leave serialize without being declared or
     * wrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
