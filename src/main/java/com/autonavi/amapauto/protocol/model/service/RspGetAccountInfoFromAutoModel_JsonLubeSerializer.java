/*
 * Serializes an account-info response model into a JSONObject: the five shared header keys plus
 * accountID and accountRole. A null model returns null, and errors pass through rethrow unchanged.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Json-lube serializer of object "RspGetAccountInfoFromAutoModel".
 */
public final class RspGetAccountInfoFromAutoModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspGetAccountInfoFromAutoModel object) {
        try {
            if (object == null) return null;
            JSONObject serializedRspGetAccountInfoFromAutoModel = new JSONObject();
            serializedRspGetAccountInfoFromAutoModel.put("packageName", object.getPackageName());
            serializedRspGetAccountInfoFromAutoModel.put("clientPackageName", object.getClientPackageName());
            serializedRspGetAccountInfoFromAutoModel.put("callbackId", object.getCallbackId());
            serializedRspGetAccountInfoFromAutoModel.put("timeStamp", object.getTimeStamp());
            serializedRspGetAccountInfoFromAutoModel.put("var1", object.getVar1());
            // Each key name is a literal, so a field renamed in the model still needs a matching
            // change here to keep the output the same.
            serializedRspGetAccountInfoFromAutoModel.put("accountID", object.getAccountID());
            serializedRspGetAccountInfoFromAutoModel.put("accountRole", object.getAccountRole());
            return serializedRspGetAccountInfoFromAutoModel;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * This is a sneaky-throw helper: the unchecked cast lets checked exceptions escape serialize
     * without being declared or wrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
