/*
 * Maps a ReqFleetIMOperationModel onto a JSONObject: the five common request fields plus
 * operationType, each under a fixed key. Null input gives null, and any exception from put
 * propagates unchanged through sneakyThrow.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class ReqFleetIMOperationModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(ReqFleetIMOperationModel object) {
        try {
            if(object == null) {
                // A null model yields null, so callers must handle a null result.
                return null;
            } else {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("packageName", object.getPackageName());
                jsonObject.put("clientPackageName", object.getClientPackageName());
                jsonObject.put("callbackId", object.getCallbackId());
                jsonObject.put("timeStamp", object.getTimeStamp());
                jsonObject.put("var1", object.getVar1());
                // The operation type is written unvalidated; if the getter returns null, the key
                // is removed rather than stored.
                jsonObject.put("operationType", object.getOperationType());
                return jsonObject;
            }
        } catch (Throwable throwable) {
            // No wrapping takes place, so the caller sees the exact throwable that put raised.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
