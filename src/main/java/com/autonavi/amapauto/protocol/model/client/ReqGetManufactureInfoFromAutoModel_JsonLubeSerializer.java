/*
 * Converts a ReqGetManufactureInfoFromAutoModel to a JSONObject holding only the five common
 * request fields under fixed keys. Null input gives null, and errors pass through sneakyThrow.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class ReqGetManufactureInfoFromAutoModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(ReqGetManufactureInfoFromAutoModel object) {
        try {
            if(object == null) {
                // Callers receive null, not an empty object, when the model is null.
                return null;
            } else {
                JSONObject jsonObject = new JSONObject();
                // Changing any key string here changes the JSON this method produces.
                jsonObject.put("packageName", object.getPackageName());
                jsonObject.put("clientPackageName", object.getClientPackageName());
                jsonObject.put("callbackId", object.getCallbackId());
                jsonObject.put("timeStamp", object.getTimeStamp());
                jsonObject.put("var1", object.getVar1());
                return jsonObject;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast is erased, so the throwable is rethrown as its own type.
        throw (T) throwable;
    }
}
