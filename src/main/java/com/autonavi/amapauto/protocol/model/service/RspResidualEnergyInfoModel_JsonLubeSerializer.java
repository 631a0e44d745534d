/*
 * Writes a residual energy response model as JSON: the five common fields plus
 * percentOfResidualEnergy and residualEnergy. Null input gives null.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

public final class RspResidualEnergyInfoModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspResidualEnergyInfoModel object) {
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
            // Both values are copied unscaled. If either is a NaN or infinite double, put throws
            // JSONException, which is rethrown as is.
            json.put("percentOfResidualEnergy", object.getPercentOfResidualEnergy());
            json.put("residualEnergy", object.getResidualEnergy());

            return json;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The same Throwable is thrown; only its compile-time type is hidden.
        throw (T) t;
    }
}
