/*
 * Turns a ShareTripByTelNumModel into a JSONObject containing the shared request fields and a
 * phone number; a null model returns null and any exception is rethrown unwrapped through
 * sneakyThrow.
 */
package com.autonavi.amapauto.protocol.model.client.drive_module;

import java.io.Serializable;

import org.json.JSONObject;

public final class ShareTripByTelNumModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(ShareTripByTelNumModel shareTripByTelNumModel) {
        try {
            if (shareTripByTelNumModel == null) {
                return null;
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("packageName", shareTripByTelNumModel.getPackageName());
            jSONObject.put("clientPackageName", shareTripByTelNumModel.getClientPackageName());
            jSONObject.put("callbackId", shareTripByTelNumModel.getCallbackId());
            jSONObject.put("timeStamp", shareTripByTelNumModel.getTimeStamp());
            jSONObject.put("var1", shareTripByTelNumModel.getVar1());
            // The phone number is copied as returned, with no formatting or checks; a null value
            // leaves "phoneNum" out of the object.
            jSONObject.put("phoneNum", shareTripByTelNumModel.getPhoneNum());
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
