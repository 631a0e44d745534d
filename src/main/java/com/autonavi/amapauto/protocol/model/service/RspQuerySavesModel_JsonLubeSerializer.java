/*
 * Serializes an older saved-places query response model: the five common fields plus a
 * favoriteData array built element by element with FavoriteData_JsonLubeSerializer. Null input
 * gives null, and any error, including one from element serialization, is rethrown unchanged.
 */
package com.autonavi.amapauto.protocol.model.service;

import com.autonavi.amapauto.protocol.model.item.FavoriteData;
import com.autonavi.amapauto.protocol.model.item.FavoriteData_JsonLubeSerializer;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RspQuerySavesModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspQuerySavesModel object) {
        try {
            if (object == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            json.put("packageName", object.getPackageName());
            json.put("clientPackageName", object.getClientPackageName());
            json.put("callbackId", object.getCallbackId());
            json.put("timeStamp", object.getTimeStamp());
            json.put("var1", object.getVar1());
            // The favoriteData key appears only when the list exists; an empty list still writes
            // an empty array.
            if (object.getFavoriteData() != null) {
                JSONArray array = new JSONArray();
                for (FavoriteData item : object.getFavoriteData()) {
                    // Skipping null items keeps nulls out of the array, so its length can be less
                    // than the list size.
                    if (item != null) {
                        array.put(FavoriteData_JsonLubeSerializer.serialize(item));
                    }
                }
                json.put("favoriteData", array);
            }
            return json;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
