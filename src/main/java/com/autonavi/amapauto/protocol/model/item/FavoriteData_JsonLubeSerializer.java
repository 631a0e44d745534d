/*
 * Writes the eight FavoriteData fields into a JSONObject under the same keys the parser reads, and
 * returns null for null input.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import org.json.JSONObject;

public final class FavoriteData_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(FavoriteData data) {
        try {
            if (data == null) {
                return null;
            }
            JSONObject result = new JSONObject();
            // org.json's put removes the key when the value is null. A null addr, name, phone or
            // poiId therefore leaves that key out instead of writing JSON null.
            result.put("addr", data.getAddr());
            result.put("distance", data.getDistance());
            // A NaN or infinite coordinate makes put throw a JSONException, which is rethrown
            // below.
            result.put("latitude", data.getLatitude());
            result.put("longitude", data.getLongitude());
            result.put("name", data.getName());
            result.put("phone", data.getPhone());
            result.put("poiId", data.getPoiId());
            result.put("poitype", data.getPoiType());
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
