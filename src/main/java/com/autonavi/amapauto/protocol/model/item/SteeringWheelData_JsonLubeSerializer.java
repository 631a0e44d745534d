/*
 * Writes a SteeringWheelData into a JSONObject using the keys the parser reads. A null input
 * returns null. Any exception, checked or not, is rethrown unchanged through sneakyThrow.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import org.json.JSONObject;

public final class SteeringWheelData_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(SteeringWheelData steeringWheelData) {
        try {
            if (steeringWheelData == null)
                return null;

            JSONObject localJSONObject = new JSONObject();
            // A null base-model string is dropped from the result, because JSONObject.put removes
            // the key when given null.
            localJSONObject.put("packageName", steeringWheelData.getPackageName());
            localJSONObject.put("clientPackageName", steeringWheelData.getClientPackageName());
            localJSONObject.put("callbackId", steeringWheelData.getCallbackId());
            localJSONObject.put("timeStamp", steeringWheelData.getTimeStamp());
            localJSONObject.put("var1", steeringWheelData.getVar1());
            // put(String, double) throws JSONException for a NaN or infinite angle, and that
            // exception propagates unchanged.
            localJSONObject.put("steerAngle", steeringWheelData.getSteerAngle());
            localJSONObject.put("angularSpeed", steeringWheelData.getAngularSpeed());
            return localJSONObject;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the throwable unchanged, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
