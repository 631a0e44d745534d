/*
 * Builds a JSONObject from a ReqMapStateInfoQueryModel with the five common request fields plus
 * stateType, each copied from its getter under a fixed key. Null input returns null, and failures
 * are rethrown as they are.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class ReqMapStateInfoQueryModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(ReqMapStateInfoQueryModel object) {
        try {
            if(object == null) {
                // A null model maps to null rather than to an empty object.
                return null;
            } else {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("packageName", object.getPackageName());
                jsonObject.put("clientPackageName", object.getClientPackageName());
                jsonObject.put("callbackId", object.getCallbackId());
                jsonObject.put("timeStamp", object.getTimeStamp());
                jsonObject.put("var1", object.getVar1());
                // stateType is written unvalidated; a null getter result makes put remove the key.
                jsonObject.put("stateType", object.getStateType());
                return jsonObject;
            }
        } catch (Throwable throwable) {
            // The original throwable propagates with its own type, unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
