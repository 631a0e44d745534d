/*
 * Converts a ReqHUDnavigationModel to a JSONObject: the five common request fields plus hudIsOpen,
 * each under a fixed key. Null input gives null, and any failure is rethrown unchanged by
 * sneakyThrow.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class ReqHUDnavigationModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(ReqHUDnavigationModel object) {
        try {
            if(object == null) {
                // For a null model, null is returned and no object is built.
                return null;
            } else {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("packageName", object.getPackageName());
                jsonObject.put("clientPackageName", object.getClientPackageName());
                jsonObject.put("callbackId", object.getCallbackId());
                jsonObject.put("timeStamp", object.getTimeStamp());
                jsonObject.put("var1", object.getVar1());
                // hudIsOpen is copied as is; if the getter returns null, put drops the key instead
                // of storing null.
                jsonObject.put("hudIsOpen", object.getHudIsOpen());
                return jsonObject;
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns, so this throw is reached only at compile time.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
