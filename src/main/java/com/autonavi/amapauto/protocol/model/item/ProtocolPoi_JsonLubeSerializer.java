/*
 * Turns a ProtocolPoi into a JSONObject with the same keys the matching parser reads, and returns
 * null for a null input. JSONException is checked, so it is rethrown through sneakyThrow and
 * serialize declares nothing.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import org.json.JSONObject;

public final class ProtocolPoi_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(ProtocolPoi object) {
        try {
            if(object == null)
                return null;

            JSONObject result = new JSONObject();
            result.put("packageName", object.getPackageName());
            result.put("clientPackageName", object.getClientPackageName());
            result.put("callbackId", object.getCallbackId());
            result.put("timeStamp", object.getTimeStamp());
            result.put("var1", object.getVar1());
            // A null string removes its key rather than storing JSON null, so the parser later
            // falls back to its default; for version that default is 1.0.
            result.put("version", object.getVersion());
            result.put("poiId", object.getPoiId());
            result.put("poiName", object.getPoiName());
            // JSONObject.put rejects NaN or infinite doubles with JSONException, so such a
            // coordinate makes serialize throw instead of returning an object.
            result.put("longitude", object.getLongitude());
            result.put("latitude", object.getLatitude());
            result.put("entryLongitude", object.getEntryLongitude());
            result.put("entryLatitude", object.getEntryLatitude());
            result.put("json", object.getJson());
            result.put("address", object.getAddress());
            result.put("nTypeCode", object.getNTypeCode());
            result.put("midtype", object.getMidtype());
            result.put("poiTypeName", object.getPoiTypeName());
            result.put("distance", object.getDistance());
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
