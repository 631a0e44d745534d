/*
 * Builds a FavoriteData from a JSONObject, or returns null for null input. A missing key keeps the
 * new object's default: null for strings and 0 for numbers.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import org.json.JSONObject;

public final class FavoriteData_JsonLubeParser implements Serializable {
    public static FavoriteData parse(JSONObject data) {
        if (data == null) {
            return null;
        }
        FavoriteData model = new FavoriteData();
        model.setAddr(data.optString("addr", model.getAddr()));
        model.setDistance(data.optInt("distance", model.getDistance()));
        model.setLatitude(data.optDouble("latitude", model.getLatitude()));
        model.setLongitude(data.optDouble("longitude", model.getLongitude()));
        model.setName(data.optString("name", model.getName()));
        model.setPhone(data.optString("phone", model.getPhone()));
        model.setPoiId(data.optString("poiId", model.getPoiId()));
        // The key read here is the lowercase "poitype", matching the serializer, so a key spelled
        // "poiType" is ignored.
        model.setPoiType(data.optInt("poitype", model.getPoiType()));
        return model;
    }
}
