/*
 * Turns a PageJumpModel into a JSONObject holding the header keys plus pageType and displayID, or
 * returns null when given null.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class PageJumpModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(PageJumpModel target) {
        try {
            if (target == null) {
                return null;
            }
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("packageName", target.getPackageName());
            jsonObject.put("clientPackageName", target.getClientPackageName());
            jsonObject.put("callbackId", target.getCallbackId());
            jsonObject.put("timeStamp", target.getTimeStamp());
            jsonObject.put("var1", target.getVar1());
            jsonObject.put("pageType", target.getPageType());
            // The key is displayID with a capital ID, matching the getter, so a reader asking for
            // displayId would not find it.
            jsonObject.put("displayID", target.getDisplayID());
            return jsonObject;
        } catch (Throwable throwable) {
            // The checked JSONException from put reaches the caller unchecked through rethrow, so
            // no throws clause is needed.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
