/*
 * Builds a JSONObject from an account-information response: the five shared header values followed
 * by accountID and accountRole. A null model gives null instead of an object.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class RspGetAccountInfoModel_JsonLubeSerializer implements Serializable {
    public RspGetAccountInfoModel_JsonLubeSerializer() {
    }

    /**
     * A getter that returns null leaves its key out, because JSONObject.put removes the mapping
     * for a null value. Exceptions from the getters or from put reach the caller unchanged through
     * rethrow, which needs no throws clause here.
     */
    public static JSONObject serialize(RspGetAccountInfoModel model) {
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
                object.put("accountID", model.getAccountID());
                object.put("accountRole", model.getAccountRole());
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
