/*
 * Converts a POI share response model into a JSONObject: the five common fields plus eleven POI
 * values, including name, coordinates, entry coordinates, distance, address, id, tel and type
 * code. Null input gives null, and exceptions pass through sneakyThrow unchanged.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

public final class RspPOIInfoShareModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspPOIInfoShareModel object) {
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
            json.put("poiName", object.getPoiName());
            // The entry coordinate keys use snake_case (entry_latitude, entry_longitude), unlike
            // the camelCase keys around them, and they are written apart from each other.
            json.put("entry_latitude", object.getEntry_latitude());
            json.put("distance", object.getDistance());
            json.put("homecopType", object.getHomecopType());
            // longitude and latitude are also written far apart, under plain keys. The order of
            // the puts does not change which keys end up in the object.
            json.put("longitude", object.getLongitude());
            json.put("address", object.getAddress());
            json.put("poiId", object.getPoiId());
            json.put("tel", object.getTel());
            json.put("typeCode", object.getTypeCode());
            json.put("entry_longitude", object.getEntry_longitude());
            json.put("latitude", object.getLatitude());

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
