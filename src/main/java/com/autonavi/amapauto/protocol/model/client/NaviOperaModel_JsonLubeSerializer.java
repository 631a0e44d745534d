/*
 * Converts a NaviOperaModel into a JSONObject with the five header keys, json, actionType and
 * operaType, or returns null for a null model.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class NaviOperaModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(NaviOperaModel target) {
        try {
            if (target == null) {
                // No JSONObject is built for a null model.
                return null;
            }
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("packageName", target.getPackageName());
            jsonObject.put("clientPackageName", target.getClientPackageName());
            jsonObject.put("callbackId", target.getCallbackId());
            jsonObject.put("timeStamp", target.getTimeStamp());
            jsonObject.put("var1", target.getVar1());
            jsonObject.put("json", target.getJson());
            jsonObject.put("actionType", target.getActionType());
            jsonObject.put("operaType", target.getOperaType());
            return jsonObject;
        } catch (Throwable throwable) {
            // The catch covers every put. rethrow throws the original throwable unchecked, and the
            // throw keyword only lets the compiler see that the method ends here.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
