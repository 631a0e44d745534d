/*
 * Converts a HistoryPoiInfo to a JSONObject holding the base keys and the ten item keys, and
 * returns null for null input. Key order inside a JSONObject carries no meaning, so putting json
 * before address changes nothing for readers.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import org.json.JSONObject;

public final class HistoryPoiInfo_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(HistoryPoiInfo data) {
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
            // org.json drops a key whose value is null. A null poiId, poiName, typeCode, json or
            // address is therefore missing from the result rather than null.
            result.put("poiId", data.getPoiId());
            result.put("poiName", data.getPoiName());
            // A NaN or infinite longitude, latitude or entry coordinate makes put throw a
            // JSONException.
            result.put("longitude", data.getLongitude());
            result.put("latitude", data.getLatitude());
            result.put("entryLongitude", data.getEntryLongitude());
            result.put("entryLatitude", data.getEntryLatitude());
            result.put("typeCode", data.getTypeCode());
            result.put("json", data.getJson());
            result.put("address", data.getAddress());
            result.put("distance", data.getDistance());
            return result;
        } catch (Throwable thrown) {
            // That exception is rethrown as is, without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
