/*
 * Converts a ParkOperaModel into a JSONObject with the five shared header keys and operaSelect,
 * the same layout AvoidJamOperaModel_JsonLubeSerializer writes.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class ParkOperaModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(ParkOperaModel target) {
        try {
            // A null model gives null, so callers must check the result before using it.
            if (target == null) {
                return null;
            }
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("packageName", target.getPackageName());
            jsonObject.put("clientPackageName", target.getClientPackageName());
            jsonObject.put("callbackId", target.getCallbackId());
            jsonObject.put("timeStamp", target.getTimeStamp());
            jsonObject.put("var1", target.getVar1());
            // operaSelect is the only key specific to this model.
            jsonObject.put("operaSelect", target.getOperaSelect());
            return jsonObject;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
