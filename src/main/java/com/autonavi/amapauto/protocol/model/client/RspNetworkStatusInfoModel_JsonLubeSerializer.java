/*
 * Serializes a network-status response into a JSONObject made of the five header keys and the
 * netStatus, netType and strength values, or returns null for a null model.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class RspNetworkStatusInfoModel_JsonLubeSerializer implements Serializable {
    public RspNetworkStatusInfoModel_JsonLubeSerializer() {
    }

    /**
     * The three network values are copied independently and unvalidated, so the output can report
     * a strength together with any netStatus; nothing here checks that they agree. Errors from put
     * or the getters pass through rethrow unchanged.
     */
    public static JSONObject serialize(RspNetworkStatusInfoModel model) {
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
                object.put("netStatus", model.getNetStatus());
                object.put("netType", model.getNetType());
                object.put("strength", model.getStrength());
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
