/*
 * Produces a JSONObject for a CruisePlayTypeModel: five header keys followed by naviCruiseType,
 * isSuccess and operaType, or null when the model is null.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class CruisePlayTypeModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(CruisePlayTypeModel target) {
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
            jsonObject.put("naviCruiseType", target.getNaviCruiseType());
            // Key order here has no effect on lookups, since a JSONObject is read by name; adding
            // a field needs only one more put with its key.
            jsonObject.put("isSuccess", target.getIsSuccess());
            jsonObject.put("operaType", target.getOperaType());
            return jsonObject;
        } catch (Throwable throwable) {
            // Any throwable, not only JSONException, is rethrown unchanged.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
