/*
 * Turns a NewFavoriteData into a flat JSONObject, header fields first, using the same key names
 * the parser reads. A null input gives null.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import lombok.SneakyThrows;

import org.json.JSONObject;

public final class NewFavoriteData_JsonLubeSerializer implements Serializable {

    @SneakyThrows
    public static JSONObject serialize(NewFavoriteData instance) {
        if (instance == null) {
            return null;
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("packageName", instance.getPackageName());
        jsonObject.put("clientPackageName", instance.getClientPackageName());
        jsonObject.put("callbackId", instance.getCallbackId());
        jsonObject.put("timeStamp", instance.getTimeStamp());
        jsonObject.put("var1", instance.getVar1());

        // A null String getter leaves its key out, because put with a null value removes the key.
        // Int and double fields are always written.
        jsonObject.put("addr", instance.getAddr());
        jsonObject.put("distance", instance.getDistance());
        jsonObject.put("entryLatitude", instance.getEntryLatitude());
        jsonObject.put("entryLongitude", instance.getEntryLongitude());
        jsonObject.put("latitude", instance.getLatitude());
        jsonObject.put("longitude", instance.getLongitude());
        jsonObject.put("name", instance.getName());
        jsonObject.put("phone", instance.getPhone());
        jsonObject.put("poiId", instance.getPoiId());

        jsonObject.put("poitype", instance.getPoitype());
        jsonObject.put("favouriteType", instance.getFavouriteType());
        return jsonObject;
    }
}
