/*
 * Builds a JSONObject from a ReqEnterAutoModel with the five common request fields plus sourceApp,
 * each read by its getter and stored under a fixed key. A null model gives null, and any failure
 * is rethrown as is.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class ReqEnterAutoModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(ReqEnterAutoModel object) {
        try {
            if(object == null) {
                // Null input maps to null, not to an empty object.
                return null;
            } else {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("packageName", object.getPackageName());
                jsonObject.put("clientPackageName", object.getClientPackageName());
                jsonObject.put("callbackId", object.getCallbackId());
                jsonObject.put("timeStamp", object.getTimeStamp());
                jsonObject.put("var1", object.getVar1());
                // This is the only field beyond the common five; a null value leaves the key out,
                // because put with null removes it.
                jsonObject.put("sourceApp", object.getSourceApp());
                return jsonObject;
            }
        } catch (Throwable throwable) {
            // The call always throws, so this throw is never reached at runtime and only closes
            // the path for the compiler.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
