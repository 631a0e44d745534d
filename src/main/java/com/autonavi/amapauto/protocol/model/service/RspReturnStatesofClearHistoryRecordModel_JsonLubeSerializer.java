/*
 * Serializes a clear-history result response model: the five common fields plus clearHistoryState
 * and clearHistoryResultCode copied from their getters. A null model gives null.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

public final class RspReturnStatesofClearHistoryRecordModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspReturnStatesofClearHistoryRecordModel object) {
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
            // State and result code are written as separate keys, and nothing here checks that
            // they agree.
            json.put("clearHistoryState", object.getClearHistoryState());
            json.put("clearHistoryResultCode", object.getClearHistoryResultCode());

            return json;
        } catch (Throwable t) {
            // Runtime errors from getters and the checked JSONException from put both leave as the
            // original object.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
