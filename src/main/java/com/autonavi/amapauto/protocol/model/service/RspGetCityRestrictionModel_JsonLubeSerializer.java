/*
 * Serializes a city-restriction response model into a JSONObject: the five shared header keys plus
 * restrictedNumber. A null model yields null, and exceptions are thrown on unchanged via rethrow.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Json-lube serializer of object "RspGetCityRestrictionModel".
 */
public final class RspGetCityRestrictionModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspGetCityRestrictionModel object) {
        try {
            if (object == null) return null;
            JSONObject serializedRspGetCityRestrictionModel = new JSONObject();
            serializedRspGetCityRestrictionModel.put("packageName", object.getPackageName());
            serializedRspGetCityRestrictionModel.put("clientPackageName", object.getClientPackageName());
            serializedRspGetCityRestrictionModel.put("callbackId", object.getCallbackId());
            serializedRspGetCityRestrictionModel.put("timeStamp", object.getTimeStamp());
            serializedRspGetCityRestrictionModel.put("var1", object.getVar1());
            // If getRestrictedNumber returns null, org.json's put removes the key, so readers must
            // treat a missing key as a null value.
            serializedRspGetCityRestrictionModel.put("restrictedNumber", object.getRestrictedNumber());
            return serializedRspGetCityRestrictionModel;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The erased generic cast means a checked exception escapes unwrapped and undeclared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
