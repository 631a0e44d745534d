/*
 * Turns a ProtocolAutoStatusModel into a JSONObject of the base keys plus autoStatus and
 * statusDetails, and returns null for null input.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A Helper class that serializes ProtocolAutoStatusModel to a JSONObject.
 */
public final class ProtocolAutoStatusModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(ProtocolAutoStatusModel instance) {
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

            json.put("autoStatus", instance.getAutoStatus());

            // statusDetails is written even when it is still -1 and whatever the data version, so
            // the JSON form always carries both status keys.
            json.put("statusDetails", instance.getStatusDetails());

            return json;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Lets checked exceptions from put escape serialize unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
