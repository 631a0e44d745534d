/*
 * Serializes a saved-places output response model. It writes NewFavoriteData elements through
 * NewFavoriteData_JsonLubeSerializer, but under the favoriteData key rather than newFavoriteData.
 * Besides that array it writes the five common fields, and null input returns null.
 */
package com.autonavi.amapauto.protocol.model.service;

import com.autonavi.amapauto.protocol.model.item.NewFavoriteData;
import com.autonavi.amapauto.protocol.model.item.NewFavoriteData_JsonLubeSerializer;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RspQuerySavesOutputModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspQuerySavesOutputModel object) {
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
            // A null list omits favoriteData, so readers must treat a missing key and an empty
            // array as different cases.
            if (object.getFavoriteData() != null) {
                JSONArray array = new JSONArray();
                for (NewFavoriteData item : object.getFavoriteData()) {
                    // Null elements are dropped, so [a, null] serializes to a one-entry array.
                    if (item != null) {
                        array.put(NewFavoriteData_JsonLubeSerializer.serialize(item));
                    }
                }
                json.put("favoriteData", array);
            }

            return json;
        } catch (Throwable t) {
            // Exceptions from element serialization surface here without being wrapped.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
