/*
 * Serializes a truck-parameter response into a JSONObject, putting the header keys first and then
 * one key for each vehicle getter: axes, dimensions, loads, plate, type and power type. Null input
 * yields null, and exceptions from the getters or from put reach the caller with their original
 * type through rethrow.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class RspGetTruckParmModel_JsonLubeSerializer implements Serializable {
    public RspGetTruckParmModel_JsonLubeSerializer() {
    }

    /**
     * Values are copied exactly as the getters return them, with no range check, rounding or unit
     * conversion, so any validation of carLoading against carRatedLoading, for example, has to
     * happen before this call.
     */
    public static JSONObject serialize(RspGetTruckParmModel model) {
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
                object.put("carAxes", model.getCarAxes());
                object.put("carHeight", model.getCarHeight());
                object.put("carLength", model.getCarLength());
                object.put("carLoading", model.getCarLoading());
                object.put("carPlateNumber", model.getCarPlateNumber());
                object.put("carRatedLoading", model.getCarRatedLoading());
                object.put("carType", model.getCarType());
                object.put("carWidth", model.getCarWidth());
                object.put("powerType", model.getPowerType());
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
