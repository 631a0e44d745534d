/*
 * Serializes a ReqGeoDecodeModel into a JSONObject: the five common request fields plus the
 * requested latitude and longitude, each under a fixed key. A null model gives null, and failures
 * pass through sneakyThrow unchanged.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class ReqGeoDecodeModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(ReqGeoDecodeModel object) {
        try {
            if(object == null) {
                // Returning null here means callers never receive an empty object for a null
                // model.
                return null;
            } else {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("packageName", object.getPackageName());
                jsonObject.put("clientPackageName", object.getClientPackageName());
                jsonObject.put("callbackId", object.getCallbackId());
                jsonObject.put("timeStamp", object.getTimeStamp());
                jsonObject.put("var1", object.getVar1());
                // The key spellings geolatRequst and geolonRequst are part of the output and must
                // stay exactly as written, or the receiving side reads different keys.
                jsonObject.put("geolatRequst", object.getGeolatRequst());
                jsonObject.put("geolonRequst", object.getGeolonRequst());
                return jsonObject;
            }
        } catch (Throwable throwable) {
            // Rethrows the throwable as is, whether or not it is checked.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
