/*
 * Builds a FavoritePoiInfo from a JSONObject and returns null for null input. It reads the base
 * protocol fields first, then the coordinates, entry coordinates, category, types, version,
 * identifier, name, address and distance. Each opt call falls back to the value the new object
 * already holds, so an absent key leaves that field at its constructor value.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import org.json.JSONObject;

public final class FavoritePoiInfo_JsonLubeParser implements Serializable {
    public static FavoritePoiInfo parse(JSONObject data) {
        if (data == null) {
            return null;
        }
        FavoritePoiInfo model = new FavoritePoiInfo();
        model.setClientPackageName(data.optString("clientPackageName", model.getClientPackageName()));
        model.setPackageName(data.optString("packageName", model.getPackageName()));
        model.setCallbackId(data.optInt("callbackId", model.getCallbackId()));
        model.setTimeStamp(data.optLong("timeStamp", model.getTimeStamp()));
        model.setVar1(data.optString("var1", model.getVar1()));
        model.setLat(data.optDouble("lat", model.getLat()));
        model.setLon(data.optDouble("lon", model.getLon()));
        // The JSON keys for the entry point use underscores, "entry_lat" and "entry_lon", unlike
        // the setter names. The serializer writes the same two keys.
        model.setEntryLat(data.optDouble("entry_lat", model.getEntryLat()));
        model.setEntryLon(data.optDouble("entry_lon", model.getEntryLon()));
        model.setCategory(data.optInt("category", model.getCategory()));
        model.setPoiType(data.optInt("poiType", model.getPoiType()));
        model.setVersion(data.optString("version", model.getVersion()));
        model.setFavoriteType(data.optInt("favoriteType", model.getFavoriteType()));
        model.setPoiId(data.optString("poiId", model.getPoiId()));
        model.setFavoritePoiName(data.optString("favoritePoiName", model.getFavoritePoiName()));
        model.setPoiAddress(data.optString("poiAddress", model.getPoiAddress()));
        // optInt truncates a fractional number, so "poiDistance": 12.9 becomes 12.
        model.setPoiDistance(data.optInt("poiDistance", model.getPoiDistance()));
        return model;
    }
}
