/*
 * Produces a JSONObject for a speed-limit switch notification: the five header keys and
 * adasSpeedlimitState, or null for a null model.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class RspSpeedLimitSwitchStateNotifyModel_JsonLubeSerializer implements Serializable {
    public RspSpeedLimitSwitchStateNotifyModel_JsonLubeSerializer() {
    }

    /**
     * The state is copied as returned, with no mapping to other codes. Any exception raised while
     * building the object propagates with its original type through rethrow.
     */
    public static JSONObject serialize(RspSpeedLimitSwitchStateNotifyModel model) {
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
                object.put("adasSpeedlimitState", model.getAdasSpeedlimitState());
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
