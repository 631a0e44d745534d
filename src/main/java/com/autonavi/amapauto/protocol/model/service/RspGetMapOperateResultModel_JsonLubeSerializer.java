/*
 * Serializes a map-operate query result into a flat JSONObject. It writes the five shared header
 * keys, then city and district names, two coordinate pairs (entryLatitude/entryLongitude and
 * latitude/longitude), phone number, poiID and POI name. A null model returns null, and errors are
 * thrown on unchanged.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Json-lube serializer of object "RspGetMapOperateResultModel".
 */
public final class RspGetMapOperateResultModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspGetMapOperateResultModel object) {
        try {
            if (object == null) return null;
            JSONObject serializedRspGetMapOperateResultModel = new JSONObject();
            serializedRspGetMapOperateResultModel.put("packageName", object.getPackageName());
            serializedRspGetMapOperateResultModel.put("clientPackageName", object.getClientPackageName());
            serializedRspGetMapOperateResultModel.put("callbackId", object.getCallbackId());
            serializedRspGetMapOperateResultModel.put("timeStamp", object.getTimeStamp());
            serializedRspGetMapOperateResultModel.put("var1", object.getVar1());
            serializedRspGetMapOperateResultModel.put("cityName", object.getCityName());
            serializedRspGetMapOperateResultModel.put("districtName", object.getDistrictName());
            // The entry coordinates and the plain coordinates are written under separate keys, so
            // readers can tell them apart only by the key names entryLatitude/entryLongitude
            // versus latitude/longitude.
            serializedRspGetMapOperateResultModel.put("entryLatitude", object.getEntryLatitude());
            serializedRspGetMapOperateResultModel.put("entryLongitude", object.getEntryLongitude());
            serializedRspGetMapOperateResultModel.put("latitude", object.getLatitude());
            serializedRspGetMapOperateResultModel.put("longitude", object.getLongitude());
            // A null phone number, or any other null getter result, removes that key rather than
            // storing JSON null.
            serializedRspGetMapOperateResultModel.put("phoneNumber", object.getPhoneNumber());
            serializedRspGetMapOperateResultModel.put("poiID", object.getPoiID());
            serializedRspGetMapOperateResultModel.put("poiName", object.getPoiName());
            return serializedRspGetMapOperateResultModel;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * This sneaky-throws t: the erased cast lets checked exceptions pass unwrapped, and the return
     * type only satisfies the caller's throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
