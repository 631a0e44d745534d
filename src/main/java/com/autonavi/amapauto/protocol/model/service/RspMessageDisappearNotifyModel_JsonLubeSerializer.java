/*
 * Builds a JSONObject from a message-disappear notify response model: the five common fields plus
 * messageType, each under a key of the same name. Null input returns null instead of an empty
 * object.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

public final class RspMessageDisappearNotifyModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspMessageDisappearNotifyModel object) {
        try {
            if (object == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            json.put("packageName", object.getPackageName());
            json.put("clientPackageName", object.getClientPackageName());
            json.put("callbackId", object.getCallbackId());
            json.put("timeStamp", object.getTimeStamp());
            json.put("var1", object.getVar1());
            // If this getter returns null, the key is left out, because put with a null value
            // removes the mapping.
            json.put("messageType", object.getMessageType());

            return json;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
