/*
 * Converts a play setting status dispatch response model to JSON: the five common fields plus five
 * settingResult values, each under a key matching its getter. Null input gives null, and
 * exceptions are rethrown unchanged.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

public final class RspPlaySettingStatusDispatchModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspPlaySettingStatusDispatchModel object) {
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
            // The five settingResult keys are independent. A getter returning null leaves out only
            // that key, and the others are still written.
            json.put("settingResultDog", object.getSettingResultDog());
            json.put("settingResultCrossArea", object.getSettingResultCrossArea());
            json.put("settingResultBackgroundDog", object.getSettingResultBackgroundDog());
            json.put("settingResultRoad", object.getSettingResultRoad());
            json.put("settingResultWarn", object.getSettingResultWarn());

            return json;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // T is inferred as RuntimeException at the call site, so the original exception class
        // reaches the caller.
        throw (T) t;
    }
}
