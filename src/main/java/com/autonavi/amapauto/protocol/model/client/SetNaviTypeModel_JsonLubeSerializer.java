/*
 * Builds a JSONObject for a set-navigation-type request from the header keys plus naviType,
 * cruiseType and exitAR, or returns null for a null model.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class SetNaviTypeModel_JsonLubeSerializer implements Serializable {
    public SetNaviTypeModel_JsonLubeSerializer() {
    }

    /**
     * naviType, cruiseType and exitAR are written independently, with no check that their
     * combination makes sense. Exceptions from the getters or from put propagate through rethrow
     * with their original type.
     */
    public static JSONObject serialize(SetNaviTypeModel model) {
        try {
            if (model == null) {
                return null;
            } else {
                JSONObject object = new JSONObject();
                object.put("packageName", model.getPackageName());
                object.put("clientPackageName", model.getClientPackageName());
                object.put("callbackId", model.getCallbackId());
                object.put("timeStamp", model.getTimeStamp());
                object.put("var1", model.getVar1());
                object.put("naviType", model.getNaviType());
                object.put("cruiseType", model.getCruiseType());
                object.put("exitAR", model.getExitAR());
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
