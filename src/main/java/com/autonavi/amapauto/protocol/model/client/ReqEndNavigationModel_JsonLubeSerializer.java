/*
 * Turns a ReqEndNavigationModel into an org.json JSONObject by copying the five common request
 * fields from their getters under fixed keys. A null model gives null, and any failure from put is
 * rethrown unchanged through sneakyThrow.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class ReqEndNavigationModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(ReqEndNavigationModel object) {
        try {
            if(object == null) {
                // A null model yields null rather than an empty object, so callers must check the
                // result.
                return null;
            } else {
                JSONObject jsonObject = new JSONObject();
                // The key strings define the JSON produced; if a getter returns null, put drops
                // that key instead of storing null.
                jsonObject.put("packageName", object.getPackageName());
                jsonObject.put("clientPackageName", object.getClientPackageName());
                jsonObject.put("callbackId", object.getCallbackId());
                jsonObject.put("timeStamp", object.getTimeStamp());
                jsonObject.put("var1", object.getVar1());
                return jsonObject;
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns, and the throw keyword here only tells the compiler that
            // this path ends.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
