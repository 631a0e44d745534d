/*
 * Serializes a history-output response model into a JSONObject. It writes the five shared header
 * keys, then builds a historyPoiList array by passing each non-null HistoryPoiInfo to
 * HistoryPoiInfo_JsonLubeSerializer. A null model returns null, and any exception, including one
 * from the element serializer, is thrown on unchanged.
 */
package com.autonavi.amapauto.protocol.model.service;

import com.autonavi.amapauto.protocol.model.item.HistoryPoiInfo;
import com.autonavi.amapauto.protocol.model.item.HistoryPoiInfo_JsonLubeSerializer;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Json-lube serializer of object "RspHistoryOutputModel".
 */
public final class RspHistoryOutputModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspHistoryOutputModel object) {
        try {
            if (object == null) return null;
            JSONObject serializedRspHistoryOutputModel = new JSONObject();
            serializedRspHistoryOutputModel.put("packageName", object.getPackageName());
            serializedRspHistoryOutputModel.put("clientPackageName", object.getClientPackageName());
            serializedRspHistoryOutputModel.put("callbackId", object.getCallbackId());
            serializedRspHistoryOutputModel.put("timeStamp", object.getTimeStamp());
            serializedRspHistoryOutputModel.put("var1", object.getVar1());
            // When the list is null the historyPoiList key is omitted. An empty list still writes
            // an empty array, so readers can tell the two cases apart.
            if (null != object.getHistoryPoiList()) {
                JSONArray arraySerializedRspHistoryOutputModel = new JSONArray();
                for (HistoryPoiInfo element : object.getHistoryPoiList()) {
                    // Null entries are dropped. For example, [A, null, null, B] serializes to an
                    // array of 2, which shifts the positions of later entries.
                    if (null != element) {
                        arraySerializedRspHistoryOutputModel.put(HistoryPoiInfo_JsonLubeSerializer.serialize(element));
                    }
                }
                serializedRspHistoryOutputModel.put("historyPoiList", arraySerializedRspHistoryOutputModel);
            }
            return serializedRspHistoryOutputModel;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Nothing is wrapped: an element serializer's failure reaches the caller with its original
     * type.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
