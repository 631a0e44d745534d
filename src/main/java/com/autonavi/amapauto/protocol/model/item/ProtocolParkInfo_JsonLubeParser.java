/*
 * Builds a ProtocolParkInfo from a JSONObject, or returns null for a null object. Each key is read
 * with an opt call that falls back to the fresh instance's current value, so missing keys leave
 * the defaults.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import org.json.JSONObject;

public final class ProtocolParkInfo_JsonLubeParser implements Serializable {

    public static ProtocolParkInfo parse(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        ProtocolParkInfo instance = new ProtocolParkInfo();
        instance.setClientPackageName(jsonObject.optString("clientPackageName", instance.getClientPackageName()));
        instance.setPackageName(jsonObject.optString("packageName", instance.getPackageName()));
        instance.setCallbackId(jsonObject.optInt("callbackId", instance.getCallbackId()));
        instance.setTimeStamp(jsonObject.optLong("timeStamp", instance.getTimeStamp()));
        instance.setVar1(jsonObject.optString("var1", instance.getVar1()));

        // The version string is not read from JSON, so a parsed instance always keeps its
        // initializer value "1.0".
        instance.setIndex(jsonObject.optInt("index", instance.getIndex()));
        instance.setName(jsonObject.optString("name", instance.getName()));
        instance.setDistance(jsonObject.optInt("distance", instance.getDistance()));
        instance.setPrice(jsonObject.optString("price", instance.getPrice()));
        instance.setLatitude(jsonObject.optDouble("latitude", instance.getLatitude()));
        instance.setLongitude(jsonObject.optDouble("longitude", instance.getLongitude()));
        // The keys here use underscores, entry_longitude and entry_latitude, unlike the camelCase
        // keys in the favorite and waypoint parsers.
        instance.setEntry_longitude(jsonObject.optDouble("entry_longitude", instance.getEntry_longitude()));
        instance.setEntry_latitude(jsonObject.optDouble("entry_latitude", instance.getEntry_latitude()));
        instance.setCategory(jsonObject.optString("category", instance.getCategory()));
        // spacenum goes through optInt, so 25.0 becomes 25 and a non-numeric value falls back to
        // 0.
        instance.setSpacenum(jsonObject.optInt("spacenum", instance.getSpacenum()));
        instance.setPoiid(jsonObject.optString("poiid", instance.getPoiid()));
        return instance;
    }
}
