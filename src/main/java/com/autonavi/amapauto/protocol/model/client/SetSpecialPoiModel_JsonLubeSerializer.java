/*
 * Serializes a special-POI request into a JSONObject: header keys, then the POI id, name, main and
 * entry coordinates, address, type code, type and dev. A null model yields null.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class SetSpecialPoiModel_JsonLubeSerializer implements Serializable {
    public SetSpecialPoiModel_JsonLubeSerializer() {
    }

    /**
     * Each coordinate is its own key, and nothing checks that they pair up: if getEntry_longitude
     * returns null but getEntry_latitude does not, only entry_latitude appears, since put drops
     * null values. Coordinates are copied without range checks or rounding. typeCode and type are
     * separate keys and are not checked against each other.
     */
    public static JSONObject serialize(SetSpecialPoiModel model) {
        try {
            if (model == null) {
                return null;
            } else {
                JSONObject object = new JSONObject();
                object.put("packageName", model.getPackageName());
                object.put("clientPackageName", model.getClientPackageName());
                object.put("callbackId", model.getCallbackId());
                object.put("timeStamp", model.getTimeStamp());
                object.put("var1", model.getVar1());
                object.put("poiId", model.getPoiId());
                object.put("poiName", model.getPoiName());
                object.put("longitude", model.getLongitude());
                object.put("latitude", model.getLatitude());
                object.put("entry_longitude", model.getEntry_longitude());
                object.put("entry_latitude", model.getEntry_latitude());
                object.put("address", model.getAddress());
                object.put("typeCode", model.getTypeCode());
                object.put("type", model.getType());
                object.put("dev", model.getDev());
                return object;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
