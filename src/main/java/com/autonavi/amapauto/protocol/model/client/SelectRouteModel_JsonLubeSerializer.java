/*
 * Turns a route-selection request into a JSONObject, reading selectType and isStartNavi straight
 * from public fields before adding the five header values through getters. A null model gives
 * null.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class SelectRouteModel_JsonLubeSerializer implements Serializable {
    public SelectRouteModel_JsonLubeSerializer() {
    }

    /**
     * The two route fields are read as fields, not through getters, so any logic a getter might
     * add is bypassed for them. Their keys are put before the header keys.
     */
    public static JSONObject serialize(SelectRouteModel model) {
        try {
            if (model == null) {
                return null;
            } else {
                JSONObject object = new JSONObject();
                object.put("selectType", model.selectType);
                object.put("isStartNavi", model.isStartNavi);
                object.put("packageName", model.getPackageName());
                object.put("clientPackageName", model.getClientPackageName());
                object.put("callbackId", model.getCallbackId());
                object.put("timeStamp", model.getTimeStamp());
                object.put("var1", model.getVar1());
                return object;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
