/*
 * Serializes a volume notification bound for the system into a JSONObject of the header keys plus
 * volumeLevel, returning null when the model is null.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class RspVolumeNotifyToSystemModel_JsonLubeSerializer implements Serializable {
    public RspVolumeNotifyToSystemModel_JsonLubeSerializer() {
    }

    /**
     * The key set matches the auto-bound volume serializer, so only the model type tells the two
     * messages apart; nothing in the JSON itself does.
     */
    public static JSONObject serialize(RspVolumeNotifyToSystemModel model) {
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
                object.put("volumeLevel", model.getVolumeLevel());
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
