/*
 * Builds a JSONObject from a ReqGetAreaInfoModel with the five common request fields plus lat and
 * lon, each copied from its getter under a fixed key. A null model returns null, and errors are
 * rethrown unchanged.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class ReqGetAreaInfoModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(ReqGetAreaInfoModel object) {
        try {
            if(object == null) {
                // Null input produces null rather than an empty object.
                return null;
            } else {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("packageName", object.getPackageName());
                jsonObject.put("clientPackageName", object.getClientPackageName());
                jsonObject.put("callbackId", object.getCallbackId());
                jsonObject.put("timeStamp", object.getTimeStamp());
                jsonObject.put("var1", object.getVar1());
                // Coordinates are copied without range checks, so out-of-range values reach the
                // JSON as they are.
                jsonObject.put("lat", object.getLat());
                jsonObject.put("lon", object.getLon());
                return jsonObject;
            }
        } catch (Throwable throwable) {
            // Passes the original throwable on, for example a JSONException raised by put.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
