/*
 * Builds a ProtocolPoi from a JSONObject and returns null for a null input. Each setter gets optX
 * with the current getter as its fallback, so a missing or mistyped key keeps the constructor
 * default, such as version 1.0 or distance 0.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import org.json.JSONObject;

public final class ProtocolPoi_JsonLubeParser implements Serializable {
    public static ProtocolPoi parse(JSONObject object) {
        if(object == null) {
            return null;
        }

        // The keys match those written by ProtocolPoi_JsonLubeSerializer. poiType has no key, so
        // after a JSON round trip it stays 0.
        ProtocolPoi result = new ProtocolPoi();
        result.setClientPackageName(object.optString("clientPackageName", result.getClientPackageName()));
        result.setPackageName(object.optString("packageName", result.getPackageName()));
        result.setCallbackId(object.optInt("callbackId", result.getCallbackId()));
        result.setTimeStamp(object.optLong("timeStamp", result.getTimeStamp()));
        result.setVar1(object.optString("var1", result.getVar1()));
        result.setVersion(object.optString("version", result.getVersion()));
        result.setPoiId(object.optString("poiId", result.getPoiId()));
        result.setPoiName(object.optString("poiName", result.getPoiName()));
        // optDouble falls back only when the value is missing or cannot be converted, so a numeric
        // string such as "12.5" still parses.
        result.setLongitude(object.optDouble("longitude", result.getLongitude()));
        result.setLatitude(object.optDouble("latitude", result.getLatitude()));
        result.setEntryLongitude(object.optDouble("entryLongitude", result.getEntryLongitude()));
        result.setEntryLatitude(object.optDouble("entryLatitude", result.getEntryLatitude()));
        result.setJson(object.optString("json", result.getJson()));
        result.setAddress(object.optString("address", result.getAddress()));
        result.setNTypeCode(object.optString("nTypeCode", result.getNTypeCode()));
        result.setMidtype(object.optInt("midtype", result.getMidtype()));
        result.setPoiTypeName(object.optString("poiTypeName", result.getPoiTypeName()));
        result.setDistance(object.optInt("distance", result.getDistance()));
        return result;
    }
}
