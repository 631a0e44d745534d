/*
 * Writes every FavoritePoiInfo field, base fields included, into a JSONObject under the keys the
 * matching parser reads, and returns null for null input.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import org.json.JSONObject;

public final class FavoritePoiInfo_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(FavoritePoiInfo data) {
        try {
            if (data == null) {
                return null;
            }
            JSONObject result = new JSONObject();
            result.put("packageName", data.getPackageName());
            result.put("clientPackageName", data.getClientPackageName());
            result.put("callbackId", data.getCallbackId());
            result.put("timeStamp", data.getTimeStamp());
            result.put("var1", data.getVar1());
            // org.json refuses NaN or infinite doubles. A bad lat, lon, entry_lat or entry_lon
            // makes this method throw.
            result.put("lat", data.getLat());
            result.put("lon", data.getLon());
            // These keys keep the underscore form the parser expects. Renaming only one side would
            // make round-tripped entry coordinates fall back to their defaults.
            result.put("entry_lat", data.getEntryLat());
            result.put("entry_lon", data.getEntryLon());
            result.put("category", data.getCategory());
            result.put("poiType", data.getPoiType());
            // A null version, poiId, favoritePoiName or poiAddress removes that key instead of
            // storing null.
            result.put("version", data.getVersion());
            result.put("favoriteType", data.getFavoriteType());
            result.put("poiId", data.getPoiId());
            result.put("favoritePoiName", data.getFavoritePoiName());
            result.put("poiAddress", data.getPoiAddress());
            result.put("poiDistance", data.getPoiDistance());
            return result;
        } catch (Throwable thrown) {
            // Checked JSONExceptions escape unchanged through this rethrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
