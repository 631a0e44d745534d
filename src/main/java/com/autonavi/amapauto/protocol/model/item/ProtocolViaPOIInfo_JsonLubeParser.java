/*
 * Builds a ProtocolViaPOIInfo from a JSONObject by copying each known key into the matching
 * setter. Returns null for a null object. Every key is optional, and several keys differ from the
 * field names: viaPOIName feeds name, and viaPoiid feeds poiId.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import org.json.JSONObject;

public final class ProtocolViaPOIInfo_JsonLubeParser implements Serializable {

    public static ProtocolViaPOIInfo parse(JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            return null;
        }
        // The fresh instance supplies the defaults. Each opt call passes the field's current
        // getter value as its fallback, so a missing key leaves the default in place. For example,
        // {"viaPOIName":"A"} gives name "A", address null, distance 0 and version "1.0".
        ProtocolViaPOIInfo localProtocolViaPOIInfo = new ProtocolViaPOIInfo();
        // The base-model fields come first and use the same keys as the other parsers in this
        // package.
        localProtocolViaPOIInfo.setClientPackageName(paramJSONObject.optString("clientPackageName", localProtocolViaPOIInfo.getClientPackageName()));
        localProtocolViaPOIInfo.setPackageName(paramJSONObject.optString("packageName", localProtocolViaPOIInfo.getPackageName()));
        localProtocolViaPOIInfo.setCallbackId(paramJSONObject.optInt("callbackId", localProtocolViaPOIInfo.getCallbackId()));
        localProtocolViaPOIInfo.setTimeStamp(paramJSONObject.optLong("timeStamp", localProtocolViaPOIInfo.getTimeStamp()));
        localProtocolViaPOIInfo.setVar1(paramJSONObject.optString("var1", localProtocolViaPOIInfo.getVar1()));
        localProtocolViaPOIInfo.setName(paramJSONObject.optString("viaPOIName", localProtocolViaPOIInfo.getName()));
        localProtocolViaPOIInfo.setAddress(paramJSONObject.optString("viaPOIAddr", localProtocolViaPOIInfo.getAddress()));
        // optDouble also falls back to the current value when the key is present but holds
        // something that is not a number.
        localProtocolViaPOIInfo.setLongitude(paramJSONObject.optDouble("viaPOILongitude", localProtocolViaPOIInfo.getLongitude()));
        localProtocolViaPOIInfo.setLatitude(paramJSONObject.optDouble("viaPOILatitude", localProtocolViaPOIInfo.getLatitude()));
        localProtocolViaPOIInfo.setJson(paramJSONObject.optString("json", localProtocolViaPOIInfo.getJson()));
        localProtocolViaPOIInfo.setType(paramJSONObject.optString("viaPOIType", localProtocolViaPOIInfo.getType()));
        localProtocolViaPOIInfo.setEntryLatitude(paramJSONObject.optDouble("viaEntryLatitude", localProtocolViaPOIInfo.getEntryLatitude()));
        localProtocolViaPOIInfo.setEntryLongitude(paramJSONObject.optDouble("viaEntryLongitude", localProtocolViaPOIInfo.getEntryLongitude()));
        // The key is spelled "viaPoiid", with a lowercase "id", and it must match the serializer
        // exactly for a round trip to keep the id.
        localProtocolViaPOIInfo.setPoiId(paramJSONObject.optString("viaPoiid", localProtocolViaPOIInfo.getPoiId()));
        localProtocolViaPOIInfo.setDistance(paramJSONObject.optInt("viaPOIDistance", localProtocolViaPOIInfo.getDistance()));
        localProtocolViaPOIInfo.setPhone(paramJSONObject.optString("viaPOIPhone", localProtocolViaPOIInfo.getPhone()));
        return localProtocolViaPOIInfo;
    }
}
