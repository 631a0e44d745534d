/*
 * Serializes a GPS-status notification model into a JSONObject: the five shared header keys plus
 * geolocation. A null model returns null, and any exception is thrown on unchanged via rethrow.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Json-lube serializer of object "RspGpsStatusNotifyModel".
 */
public final class RspGpsStatusNotifyModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspGpsStatusNotifyModel object) {
        try {
            if (object == null) return null;
            JSONObject serializedRspGpsStatusNotifyModel = new JSONObject();
            serializedRspGpsStatusNotifyModel.put("packageName", object.getPackageName());
            serializedRspGpsStatusNotifyModel.put("clientPackageName", object.getClientPackageName());
            serializedRspGpsStatusNotifyModel.put("callbackId", object.getCallbackId());
            serializedRspGpsStatusNotifyModel.put("timeStamp", object.getTimeStamp());
            serializedRspGpsStatusNotifyModel.put("var1", object.getVar1());
            // The geolocation value is passed to put as it is. A null value removes the key
            // instead of writing JSON null.
            serializedRspGpsStatusNotifyModel.put("geolocation", object.getGeolocation());
            return serializedRspGpsStatusNotifyModel;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The unchecked cast lets checked exceptions escape without a throws clause on serialize.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
