/*
 * Builds the JSON form of a NaviRoutePreferModel: header keys, then strategy, json and
 * newStrategy, so both strategy values travel side by side.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class NaviRoutePreferModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(NaviRoutePreferModel target) {
        try {
            if (target == null) {
                // A null model returns null before any key is written.
                return null;
            }
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("packageName", target.getPackageName());
            jsonObject.put("clientPackageName", target.getClientPackageName());
            jsonObject.put("callbackId", target.getCallbackId());
            jsonObject.put("timeStamp", target.getTimeStamp());
            jsonObject.put("var1", target.getVar1());
            // strategy and newStrategy are separate keys, and writing one does not replace the
            // other, since each put only overwrites its own name.
            jsonObject.put("strategy", target.getStrategy());
            jsonObject.put("json", target.getJson());
            jsonObject.put("newStrategy", target.getNewStrategy());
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
