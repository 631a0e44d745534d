/*
 * Serializes a TripReporterModel into a JSONObject: the shared request fields, then drive
 * distance, drive time, average speed and highest speed. Null input returns null. Any failure,
 * including a JSONException from put, is rethrown unchanged by sneakyThrow.
 */
package com.autonavi.amapauto.protocol.model.client.drive_module;

import java.io.Serializable;

import org.json.JSONObject;

public final class TripReporterModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(TripReporterModel tripReporterModel) {
        try {
            if (tripReporterModel == null) {
                return null;
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("packageName", tripReporterModel.getPackageName());
            jSONObject.put("clientPackageName", tripReporterModel.getClientPackageName());
            jSONObject.put("callbackId", tripReporterModel.getCallbackId());
            jSONObject.put("timeStamp", tripReporterModel.getTimeStamp());
            jSONObject.put("var1", tripReporterModel.getVar1());
            jSONObject.put("driveDistance", tripReporterModel.getDriveDistance());
            jSONObject.put("driveTime", tripReporterModel.getDriveTime());
            // Values are copied as the model holds them, with no unit conversion; if a speed is a
            // non-finite double, put throws and the exception propagates to the caller.
            jSONObject.put("aveSpeed", tripReporterModel.getAveSpeed());
            jSONObject.put("highestSpeed", tripReporterModel.getHighestSpeed());
            return jSONObject;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
