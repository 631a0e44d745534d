/*
 * Serializes a route-continue response model into a JSONObject. It writes the five shared header
 * keys, then delegates endPoi and startPoi to ProtocolPoi_JsonLubeSerializer, and builds a viaPois
 * array from the via list. A null model yields null, and any exception, including one from the
 * nested serializer, is thrown on unchanged.
 */
package com.autonavi.amapauto.protocol.model.service;

import com.autonavi.amapauto.protocol.model.item.ProtocolPoi;
import com.autonavi.amapauto.protocol.model.item.ProtocolPoi_JsonLubeSerializer;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Json-lube serializer of object "RspGetRouteContinueInfoModel".
 */
public final class RspGetRouteContinueInfoModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspGetRouteContinueInfoModel object) {
        try {
            if (object == null) return null;
            JSONObject serializedRspGetRouteContinueInfoModel = new JSONObject();
            serializedRspGetRouteContinueInfoModel.put("packageName", object.getPackageName());
            serializedRspGetRouteContinueInfoModel.put("clientPackageName", object.getClientPackageName());
            serializedRspGetRouteContinueInfoModel.put("callbackId", object.getCallbackId());
            serializedRspGetRouteContinueInfoModel.put("timeStamp", object.getTimeStamp());
            serializedRspGetRouteContinueInfoModel.put("var1", object.getVar1());
            // Whatever the nested serializer returns is stored directly. A null return would drop
            // the key, since org.json's put removes a key on null.
            serializedRspGetRouteContinueInfoModel.put("endPoi", ProtocolPoi_JsonLubeSerializer.serialize(object.getEndPoi()));
            serializedRspGetRouteContinueInfoModel.put("startPoi", ProtocolPoi_JsonLubeSerializer.serialize(object.getStartPoi()));
            // A null via list leaves out the viaPois key entirely. An empty list still writes an
            // empty array.
            if (null != object.getViaPois()) {
                JSONArray arraySerializedRspGetRouteContinueInfoModel = new JSONArray();
                for (ProtocolPoi element : object.getViaPois()) {
                    // Null entries are skipped, not written as JSON null. For example, a list [A,
                    // null, B] produces an array of 2, so array positions can differ from list
                    // positions.
                    if (null != element) {
                        arraySerializedRspGetRouteContinueInfoModel.put(ProtocolPoi_JsonLubeSerializer.serialize(element));
                    }
                }
                serializedRspGetRouteContinueInfoModel.put("viaPois", arraySerializedRspGetRouteContinueInfoModel);
            }
            return serializedRspGetRouteContinueInfoModel;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The erased cast means nothing is wrapped: a failure deep in a nested POI serializer surfaces
     * with its own type.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
