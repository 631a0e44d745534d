/*
 * Serializes a saved-places query response model: the five common fields plus a newFavoriteData
 * array whose elements come from NewFavoriteData_JsonLubeSerializer. A null model returns null,
 * and exceptions propagate unchanged through sneakyThrow.
 */
package com.autonavi.amapauto.protocol.model.service;

import com.autonavi.amapauto.protocol.model.item.NewFavoriteData;
import com.autonavi.amapauto.protocol.model.item.NewFavoriteData_JsonLubeSerializer;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RspNewQuerySavesModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspNewQuerySavesModel object) {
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
            // getNewFavoriteData is called twice, once for the check and once for the loop. A null
            // list omits the key; an empty one writes an empty array.
            if (object.getNewFavoriteData() != null) {
                JSONArray array = new JSONArray();
                for (NewFavoriteData item : object.getNewFavoriteData()) {
                    // Null items are skipped, so a list of three with one null gives two array
                    // entries.
                    if (item != null) {
                        array.put(NewFavoriteData_JsonLubeSerializer.serialize(item));
                    }
                }
                json.put("newFavoriteData", array);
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
