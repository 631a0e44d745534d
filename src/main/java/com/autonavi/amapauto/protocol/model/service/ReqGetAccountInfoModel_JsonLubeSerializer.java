/*
 * Turns a ReqGetAccountInfoModel into a JSONObject of the five base keys; a null model yields
 * null.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A Helper class that serializes ReqGetAccountInfoModel to a JSONObject.
 */
public final class ReqGetAccountInfoModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(ReqGetAccountInfoModel instance) {
        try {
            if (instance == null) {
                return null;
            }
            JSONObject json = new JSONObject();

            json.put("packageName", instance.getPackageName());

            json.put("clientPackageName", instance.getClientPackageName());

            // callbackId and timeStamp go through the primitive put overloads, so they are written
            // whatever their value, while null strings above and below drop their keys.
            json.put("callbackId", instance.getCallbackId());

            json.put("timeStamp", instance.getTimeStamp());

            json.put("var1", instance.getVar1());

            return json;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
