/*
 * Produces a JSONObject from a ReqGetVehicleEnergyTypeFromAutoModel holding only the five common
 * request fields under fixed keys. A null model returns null, and errors are rethrown unchanged.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class ReqGetVehicleEnergyTypeFromAutoModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(ReqGetVehicleEnergyTypeFromAutoModel object) {
        try {
            if(object == null) {
                // For null input the result is null, not an empty object.
                return null;
            } else {
                JSONObject jsonObject = new JSONObject();
                // If any getter returns null, put removes that key, so fewer than five keys may
                // appear.
                jsonObject.put("packageName", object.getPackageName());
                jsonObject.put("clientPackageName", object.getClientPackageName());
                jsonObject.put("callbackId", object.getCallbackId());
                jsonObject.put("timeStamp", object.getTimeStamp());
                jsonObject.put("var1", object.getVar1());
                return jsonObject;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast is erased, so the throwable keeps its own type when thrown.
        throw (T) throwable;
    }
}
