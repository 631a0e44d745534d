/*
 * Builds a JSONObject for a TmcSegmentDispatchControlModel from the shared request fields, the
 * enable value and a protocol ID; null input gives null and any exception propagates unwrapped
 * through sneakyThrow.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class TmcSegmentDispatchControlModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(TmcSegmentDispatchControlModel tmcSegmentDispatchControlModel) {
        try {
            // Returning null here lets callers tell a missing model apart from one whose fields
            // are all empty.
            if (tmcSegmentDispatchControlModel == null) {
                return null;
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("packageName", tmcSegmentDispatchControlModel.getPackageName());
            jSONObject.put("clientPackageName", tmcSegmentDispatchControlModel.getClientPackageName());
            jSONObject.put("callbackId", tmcSegmentDispatchControlModel.getCallbackId());
            jSONObject.put("timeStamp", tmcSegmentDispatchControlModel.getTimeStamp());
            jSONObject.put("var1", tmcSegmentDispatchControlModel.getVar1());
            // "enable" and "protocolID" are written last, after the shared fields, and are the
            // only keys specific to this request.
            jSONObject.put("enable", tmcSegmentDispatchControlModel.getEnable());
            jSONObject.put("protocolID", tmcSegmentDispatchControlModel.getProtocolID());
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
