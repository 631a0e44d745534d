/*
 * Serializes a path configuration response model into a JSONObject: the five common fields
 * followed by five path values for activatePath, audioPath, logPath, mapDataPath and userDataPath.
 * Null input returns null.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

public final class RspPathConfigInfoModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspPathConfigInfoModel object) {
        try {
            if (object == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            json.put("packageName", object.getPackageName());
            json.put("clientPackageName", object.getClientPackageName());
            json.put("callbackId", object.getCallbackId());
            json.put("timeStamp", object.getTimeStamp());
            json.put("var1", object.getVar1());
            // Path values are copied verbatim. Nothing checks that they exist, are absolute or end
            // with a separator.
            json.put("activatePath", object.getActivatePath());
            json.put("audioPath", object.getAudioPath());
            json.put("logPath", object.getLogPath());
            json.put("mapDataPath", object.getMapDataPath());
            json.put("userDataPath", object.getUserDataPath());

            return json;
        } catch (Throwable t) {
            // JSONException from put is checked, so sneakyThrow is how it leaves a method that has
            // no throws clause.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
