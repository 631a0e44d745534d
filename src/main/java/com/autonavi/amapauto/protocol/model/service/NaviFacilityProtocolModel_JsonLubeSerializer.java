/*
 * Turns a NaviFacilityProtocolModel into a JSONObject with the five base keys and the two
 * safe-driving keys, and returns null for a null model.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A Helper class that serializes NaviFacilityProtocolModel to a JSONObject.
 */
public final class NaviFacilityProtocolModel_JsonLubeSerializer implements Serializable {

    /**
     * A string getter that returns null drops its key, because JSONObject.put removes the mapping
     * for a null value; the parser then falls back to the model default.
     */
    public static JSONObject serialize(NaviFacilityProtocolModel instance) {
        try {
            if (instance == null) {
                return null;
            }
            JSONObject json = new JSONObject();

            json.put("packageName", instance.getPackageName());

            json.put("clientPackageName", instance.getClientPackageName());

            json.put("callbackId", instance.getCallbackId());

            json.put("timeStamp", instance.getTimeStamp());

            json.put("var1", instance.getVar1());

            json.put("safedrivingDisplayEnabled", instance.getSafedrivingDisplayEnabled());

            json.put("safedrivingType", instance.getSafedrivingType());

            return json;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows any Throwable unchanged through an unchecked cast to T, which lets the checked
     * JSONException escape. It never returns; the RuntimeException return type only lets callers
     * write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
