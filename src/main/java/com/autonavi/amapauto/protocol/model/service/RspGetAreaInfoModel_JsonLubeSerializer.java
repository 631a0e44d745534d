/*
 * Turns an area-info response model into a flat JSONObject. It writes the five shared header keys,
 * then area code, the city, country, district and province names, longitude, latitude, the country
 * and city codes, the address and the full address. A null model gives null, and any failure is
 * thrown on unchanged.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Json-lube serializer of object "RspGetAreaInfoModel".
 */
public final class RspGetAreaInfoModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspGetAreaInfoModel object) {
        try {
            if (object == null) return null;
            JSONObject serializedRspGetAreaInfoModel = new JSONObject();
            serializedRspGetAreaInfoModel.put("packageName", object.getPackageName());
            serializedRspGetAreaInfoModel.put("clientPackageName", object.getClientPackageName());
            serializedRspGetAreaInfoModel.put("callbackId", object.getCallbackId());
            serializedRspGetAreaInfoModel.put("timeStamp", object.getTimeStamp());
            serializedRspGetAreaInfoModel.put("var1", object.getVar1());
            serializedRspGetAreaInfoModel.put("areaCode", object.getAreaCode());
            serializedRspGetAreaInfoModel.put("cityName", object.getCityName());
            serializedRspGetAreaInfoModel.put("countryName", object.getCountryName());
            // The key districyName is written exactly as spelled. A reader looking up any other
            // spelling will not find it, since JSON keys match exactly.
            serializedRspGetAreaInfoModel.put("districyName", object.getDistricyName());
            serializedRspGetAreaInfoModel.put("provinceName", object.getProvinceName());
            // Keys are looked up by name, not position, so the order in which they are put does
            // not affect readers.
            serializedRspGetAreaInfoModel.put("longitude", object.getLongitude());
            serializedRspGetAreaInfoModel.put("latitude", object.getLatitude());
            serializedRspGetAreaInfoModel.put("countryCode", object.getCountryCode());
            serializedRspGetAreaInfoModel.put("cityCode", object.getCityCode());
            serializedRspGetAreaInfoModel.put("address", object.getAddress());
            serializedRspGetAreaInfoModel.put("fullAddress", object.getFullAddress());
            return serializedRspGetAreaInfoModel;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The RuntimeException return type lets the caller write throw rethrow(t); the body always
     * throws the original t.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
