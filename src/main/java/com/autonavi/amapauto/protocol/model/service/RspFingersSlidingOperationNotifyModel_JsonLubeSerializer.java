/*
 * Builds a JSONObject for a finger-sliding notification model. It writes the five shared keys
 * (packageName, clientPackageName, callbackId, timeStamp, var1), then operaType and fingerCounts.
 * A null model gives null, not an empty object.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Json-lube serializer of object "RspFingersSlidingOperationNotifyModel".
 */
public final class RspFingersSlidingOperationNotifyModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspFingersSlidingOperationNotifyModel object) {
        try {
            if (object == null) return null;
            JSONObject serializedRspFingersSlidingOperationNotifyModel = new JSONObject();
            serializedRspFingersSlidingOperationNotifyModel.put("packageName", object.getPackageName());
            serializedRspFingersSlidingOperationNotifyModel.put("clientPackageName", object.getClientPackageName());
            serializedRspFingersSlidingOperationNotifyModel.put("callbackId", object.getCallbackId());
            serializedRspFingersSlidingOperationNotifyModel.put("timeStamp", object.getTimeStamp());
            serializedRspFingersSlidingOperationNotifyModel.put("var1", object.getVar1());
            serializedRspFingersSlidingOperationNotifyModel.put("operaType", object.getOperaType());
            serializedRspFingersSlidingOperationNotifyModel.put("fingerCounts", object.getFingerCounts());
            return serializedRspFingersSlidingOperationNotifyModel;
        } catch (Throwable t) {
            // A failure from a getter or from put reaches the caller as the same Throwable, not
            // wrapped, even when it is a checked JSONException.
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
