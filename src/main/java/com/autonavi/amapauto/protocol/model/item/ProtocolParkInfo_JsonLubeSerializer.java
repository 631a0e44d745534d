/*
 * Converts a ProtocolParkInfo into a flat JSONObject, with one key for each getter, and returns
 * null for a null input. JSONException is a checked exception, so any exception from put is
 * rethrown unchanged through sneakyThrow and serialize needs no throws clause.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import org.json.JSONObject;

public final class ProtocolParkInfo_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(ProtocolParkInfo object) {
        try {
            if(object == null)
                return null;

            JSONObject result = new JSONObject();
            // In org.json, a null value passed to put removes the key, so a null string field is
            // left out of the result rather than stored as JSON null.
            result.put("packageName", object.getPackageName());
            result.put("clientPackageName", object.getClientPackageName());
            result.put("callbackId", object.getCallbackId());
            result.put("timeStamp", object.getTimeStamp());
            result.put("var1", object.getVar1());
            result.put("index", object.getIndex());
            result.put("name", object.getName());
            result.put("distance", object.getDistance());
            result.put("price", object.getPrice());
            result.put("latitude", object.getLatitude());
            result.put("longitude", object.getLongitude());
            // These two keys use underscores, unlike the camel-case keys around them, and any
            // reader has to use the same spelling.
            result.put("entry_longitude", object.getEntry_longitude());
            result.put("entry_latitude", object.getEntry_latitude());
            result.put("category", object.getCategory());
            result.put("spacenum", object.getSpacenum());
            result.put("poiid", object.getPoiid());
            return result;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
