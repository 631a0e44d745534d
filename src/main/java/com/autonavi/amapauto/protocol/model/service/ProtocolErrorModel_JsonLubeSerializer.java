/*
 * Turns a ProtocolErrorModel into a JSONObject of the base keys plus errorCode and errorMessage,
 * and returns null for null input. Unlike toJsonObject, it uses the errorCode key that the
 * matching parser reads back.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A Helper class that serializes ProtocolErrorModel to a JSONObject.
 */
public final class ProtocolErrorModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(ProtocolErrorModel instance) {
        try {
            if (instance == null) {
                return null;
            }
            JSONObject json = new JSONObject();

            json.put("packageName", instance.getPackageName());

            json.put("clientPackageName", instance.getClientPackageName());

            json.put("callbackId", instance.getCallbackId());

            json.put("timeStamp", instance.getTimeStamp());

            json.put("var1", instance.getVar1());

            json.put("errorCode", instance.getErrorCode());

            // A null message removes the key, and the parser then keeps the message looked up from
            // errorCode.
            json.put("errorMessage", instance.getErrorMessage());

            return json;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Checked exceptions from put leave serialize unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
