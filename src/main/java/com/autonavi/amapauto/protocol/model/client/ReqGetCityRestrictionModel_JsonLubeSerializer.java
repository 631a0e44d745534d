/*
 * Serializes a ReqGetCityRestrictionModel into a JSONObject: the five common request fields plus
 * cityName and requestType, each under a fixed key. A null model yields null, and exceptions are
 * rethrown unchanged through sneakyThrow.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class ReqGetCityRestrictionModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(ReqGetCityRestrictionModel object) {
        try {
            if(object == null) {
                // For a null model, null is returned and no object is built.
                return null;
            } else {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("packageName", object.getPackageName());
                jsonObject.put("clientPackageName", object.getClientPackageName());
                jsonObject.put("callbackId", object.getCallbackId());
                jsonObject.put("timeStamp", object.getTimeStamp());
                jsonObject.put("var1", object.getVar1());
                // cityName is written as the getter returns it; if it is null, put removes the
                // key, so the output then lacks cityName.
                jsonObject.put("cityName", object.getCityName());
                jsonObject.put("requestType", object.getRequestType());
                return jsonObject;
            }
        } catch (Throwable throwable) {
            // sneakyThrow always throws; this throw only marks the end of the path for the
            // compiler.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
