/*
 * Serializes a heading-direction response model into a JSONObject: the five shared header keys
 * plus locationInfo. A null model gives null, and any failure is thrown on unchanged through
 * rethrow.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Json-lube serializer of object "RspHeadingDirectionModel".
 */
public final class RspHeadingDirectionModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspHeadingDirectionModel object) {
        try {
            if (object == null) return null;
            JSONObject serializedRspHeadingDirectionModel = new JSONObject();
            serializedRspHeadingDirectionModel.put("packageName", object.getPackageName());
            serializedRspHeadingDirectionModel.put("clientPackageName", object.getClientPackageName());
            serializedRspHeadingDirectionModel.put("callbackId", object.getCallbackId());
            serializedRspHeadingDirectionModel.put("timeStamp", object.getTimeStamp());
            serializedRspHeadingDirectionModel.put("var1", object.getVar1());
            // locationInfo is put as the getter returns it, with no nested serializer call. A null
            // value leaves the key out.
            serializedRspHeadingDirectionModel.put("locationInfo", object.getLocationInfo());
            return serializedRspHeadingDirectionModel;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * This is a sneaky throw: the erased cast lets a checked exception pass unwrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
