/*
 * Serializes a ReqGroupDestinationChangeModel into a JSONObject: the five common request fields
 * plus operaSelect, each under a fixed key. A null model yields null, and failures are rethrown as
 * they are.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class ReqGroupDestinationChangeModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(ReqGroupDestinationChangeModel object) {
        try {
            if(object == null) {
                // Null maps to null, so callers see no empty object for a missing model.
                return null;
            } else {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("packageName", object.getPackageName());
                jsonObject.put("clientPackageName", object.getClientPackageName());
                jsonObject.put("callbackId", object.getCallbackId());
                jsonObject.put("timeStamp", object.getTimeStamp());
                jsonObject.put("var1", object.getVar1());
                // The key operaSelect is spelled as written and must match what the reader
                // expects; a null value drops the key.
                jsonObject.put("operaSelect", object.getOperaSelect());
                return jsonObject;
            }
        } catch (Throwable throwable) {
            // sneakyThrow always throws; the throw keyword here only ends the path for the
            // compiler.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
