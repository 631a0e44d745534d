/*
 * Serializes a GetNaviActiveTypeModel into a JSONObject that carries only the five shared header
 * keys; no model-specific key is written.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class GetNaviActiveTypeModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(GetNaviActiveTypeModel target) {
        try {
            // A null model returns null, not an empty object.
            if (target == null) {
                return null;
            }
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("packageName", target.getPackageName());
            jsonObject.put("clientPackageName", target.getClientPackageName());
            jsonObject.put("callbackId", target.getCallbackId());
            jsonObject.put("timeStamp", target.getTimeStamp());
            jsonObject.put("var1", target.getVar1());
            return jsonObject;
        } catch (Throwable throwable) {
            // A checked JSONException from put is rethrown unchecked, so serialize declares no
            // throws clause.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
