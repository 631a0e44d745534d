/*
 * Flattens a reverse-geocoding result model into a single JSONObject with no nesting. It writes
 * the five shared header keys, then code and name pairs for city, country, district and province,
 * plus the address, full address, POI coordinates and POI name. A null model yields null. Any
 * exception is thrown on unchanged by rethrow.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Json-lube serializer of object "RspGeoDecodeModel".
 */
public final class RspGeoDecodeModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspGeoDecodeModel object) {
        try {
            if (object == null) return null;
            JSONObject serializedRspGeoDecodeModel = new JSONObject();
            serializedRspGeoDecodeModel.put("packageName", object.getPackageName());
            serializedRspGeoDecodeModel.put("clientPackageName", object.getClientPackageName());
            serializedRspGeoDecodeModel.put("callbackId", object.getCallbackId());
            serializedRspGeoDecodeModel.put("timeStamp", object.getTimeStamp());
            serializedRspGeoDecodeModel.put("var1", object.getVar1());
            serializedRspGeoDecodeModel.put("geoAddress", object.getGeoAddress());
            serializedRspGeoDecodeModel.put("geoCitycode", object.getGeoCitycode());
            serializedRspGeoDecodeModel.put("geoCityname", object.getGeoCityname());
            serializedRspGeoDecodeModel.put("geoCountrycode", object.getGeoCountrycode());
            serializedRspGeoDecodeModel.put("geoCountryname", object.getGeoCountryname());
            serializedRspGeoDecodeModel.put("geoDistrictcode", object.getGeoDistrictcode());
            serializedRspGeoDecodeModel.put("geoDistrictname", object.getGeoDistrictname());
            // JSON keys are case-sensitive, so geofullAddress must keep its lower-case f, unlike
            // the neighbouring keys; changing the spelling changes the output that readers see.
            serializedRspGeoDecodeModel.put("geofullAddress", object.getGeofullAddress());
            serializedRspGeoDecodeModel.put("geoProvincecode", object.getGeoProvincecode());
            serializedRspGeoDecodeModel.put("geoProvincename", object.getGeoProvincename());
            // A coordinate getter that returns null drops its key, because org.json's put removes
            // the key on null.
            serializedRspGeoDecodeModel.put("poiLatitude", object.getPoiLatitude());
            serializedRspGeoDecodeModel.put("poiLongitude", object.getPoiLongitude());
            serializedRspGeoDecodeModel.put("poiName", object.getPoiName());
            return serializedRspGeoDecodeModel;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * This never returns normally. The erased cast rethrows t as it is, so the caller's throw only
     * satisfies the compiler.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
