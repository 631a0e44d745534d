/*
 * Converts a ViewPoiModel into a JSONObject holding the shared request fields, then the point's
 * id, its entry and main coordinates, type, encryption type, address and name. A null model yields
 * null, and any failure is rethrown unchanged by sneakyThrow.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class ViewPoiModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(ViewPoiModel viewPoiModel) {
        try {
            if (viewPoiModel == null) {
                return null;
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("packageName", viewPoiModel.getPackageName());
            jSONObject.put("clientPackageName", viewPoiModel.getClientPackageName());
            jSONObject.put("callbackId", viewPoiModel.getCallbackId());
            jSONObject.put("timeStamp", viewPoiModel.getTimeStamp());
            jSONObject.put("var1", viewPoiModel.getVar1());
            jSONObject.put("poiid", viewPoiModel.getPoiid());
            // Entry and main coordinates go under separate keys ("entryLongitude"/"entryLatitude"
            // versus "longitude"/"latitude"), so swapping getters here would silently move one
            // point into the other's slot.
            jSONObject.put("entryLongitude", viewPoiModel.getEntryLongitude());
            jSONObject.put("entryLatitude", viewPoiModel.getEntryLatitude());
            jSONObject.put("type", viewPoiModel.getType());
            // If a coordinate getter returns a non-finite double, JSONObject.put rejects it with a
            // JSONException, which reaches the caller through sneakyThrow.
            jSONObject.put("longitude", viewPoiModel.getLongitude());
            jSONObject.put("latitude", viewPoiModel.getLatitude());
            jSONObject.put("encryptType", viewPoiModel.getEncryptType());
            jSONObject.put("address", viewPoiModel.getAddress());
            jSONObject.put("poiName", viewPoiModel.getPoiName());
            return jSONObject;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
