/*
 * Turns a map state query response model into a JSONObject by copying seven getter values under
 * fixed string keys, with no conversion or checks. A null model gives null, and any exception
 * thrown by a getter or by put leaves through sneakyThrow unchanged.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

public final class RspMapStateInfoQueryModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspMapStateInfoQueryModel object) {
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
            json.put("stateType", object.getStateType());
            json.put("stateValue", object.getStateValue());

            return json;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T is erased, so the same Throwable object is thrown. The caller infers T as
        // RuntimeException, so no throws clause is needed.
        throw (T) t;
    }
}
