package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Writes one via point of the mid-POI notification (80108).
 */
public final class ViaPoi_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(ViaPoi data) {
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
            result.put("name", data.getName());
            result.put("address", data.getAddress());
            result.put("latitude", data.getLatitude());
            result.put("longitude", data.getLongitude());
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
