/*
 * Builds a NewFavoriteData from a JSONObject, or returns null for a null object. Each key is read
 * with an opt call whose fallback is the current value of a fresh instance, so a missing or
 * unconvertible key leaves the default in place.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import org.json.JSONObject;

public final class NewFavoriteData_JsonLubeParser implements Serializable {

    public static NewFavoriteData parse(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        NewFavoriteData instance = new NewFavoriteData();
        instance.setClientPackageName(jsonObject.optString("clientPackageName", instance.getClientPackageName()));
        instance.setPackageName(jsonObject.optString("packageName", instance.getPackageName()));
        instance.setCallbackId(jsonObject.optInt("callbackId", instance.getCallbackId()));
        instance.setTimeStamp(jsonObject.optLong("timeStamp", instance.getTimeStamp()));
        instance.setVar1(jsonObject.optString("var1", instance.getVar1()));
        instance.setAddr(jsonObject.optString("addr", instance.getAddr()));
        // optInt converts numeric values, so a distance of 12.9 becomes 12; a non-numeric string
        // falls back to the current value.
        instance.setDistance(jsonObject.optInt("distance", instance.getDistance()));
        instance.setEntryLatitude(jsonObject.optDouble("entryLatitude", instance.getEntryLatitude()));
        instance.setEntryLongitude(jsonObject.optDouble("entryLongitude", instance.getEntryLongitude()));
        instance.setLatitude(jsonObject.optDouble("latitude", instance.getLatitude()));
        instance.setLongitude(jsonObject.optDouble("longitude", instance.getLongitude()));
        instance.setName(jsonObject.optString("name", instance.getName()));
        instance.setPhone(jsonObject.optString("phone", instance.getPhone()));
        instance.setPoiId(jsonObject.optString("poiId", instance.getPoiId()));

        instance.setPoitype(jsonObject.optInt("poitype", instance.getPoitype()));
        // favouriteType starts at -1 from its field initializer, so JSON without that key yields
        // -1 rather than 0.
        instance.setFavouriteType(jsonObject.optInt("favouriteType", instance.getFavouriteType()));

        return instance;
    }
}
