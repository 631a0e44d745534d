/*
 * Converts a ReqExitAutoModel to a JSONObject that holds only the five common request fields under
 * fixed keys. Null input returns null, and errors from put pass through sneakyThrow unchanged.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class ReqExitAutoModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(ReqExitAutoModel object) {
        try {
            // Callers get null, not an empty object, for a null model.
            if(object == null) {
                return null;
            } else {
                JSONObject jsonObject = new JSONObject();
                // The key strings here are the output format, so changing one changes the JSON
                // produced.
                jsonObject.put("packageName", object.getPackageName());
                jsonObject.put("clientPackageName", object.getClientPackageName());
                jsonObject.put("callbackId", object.getCallbackId());
                jsonObject.put("timeStamp", object.getTimeStamp());
                jsonObject.put("var1", object.getVar1());
                return jsonObject;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The generic cast is erased and goes unchecked, so the throwable is rethrown with its own
        // type and stack trace.
        throw (T) throwable;
    }
}
