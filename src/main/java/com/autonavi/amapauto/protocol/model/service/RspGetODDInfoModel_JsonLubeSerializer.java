/*
 * Serializes an ODD-info response model into a JSONObject: the five shared header keys plus
 * ODDLinkLength and ODDLinkName. A null model returns null, and any exception is thrown on
 * unchanged through rethrow.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Json-lube serializer of object "RspGetODDInfoModel".
 */
public final class RspGetODDInfoModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspGetODDInfoModel object) {
        try {
            if (object == null) return null;
            JSONObject serializedRspGetODDInfoModel = new JSONObject();
            serializedRspGetODDInfoModel.put("packageName", object.getPackageName());
            serializedRspGetODDInfoModel.put("clientPackageName", object.getClientPackageName());
            serializedRspGetODDInfoModel.put("callbackId", object.getCallbackId());
            serializedRspGetODDInfoModel.put("timeStamp", object.getTimeStamp());
            serializedRspGetODDInfoModel.put("var1", object.getVar1());
            // The keys keep their upper-case prefix exactly, because JSON key lookups are
            // case-sensitive.
            serializedRspGetODDInfoModel.put("ODDLinkLength", object.getODDLinkLength());
            serializedRspGetODDInfoModel.put("ODDLinkName", object.getODDLinkName());
            return serializedRspGetODDInfoModel;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The body always throws the original t, which keeps its own type.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
