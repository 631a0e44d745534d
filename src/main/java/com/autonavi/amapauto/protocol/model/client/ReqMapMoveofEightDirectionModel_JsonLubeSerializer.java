/*
 * Serializes a ReqMapMoveofEightDirectionModel into a JSONObject: the five common request fields,
 * then directionX, directionY, duration and minOffset, each copied from its getter under a fixed
 * key. A null model returns null, and any exception from put is rethrown unchanged via
 * sneakyThrow.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class ReqMapMoveofEightDirectionModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(ReqMapMoveofEightDirectionModel object) {
        try {
            if(object == null) {
                // A null model yields null, so callers never get an empty object for it.
                return null;
            } else {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("packageName", object.getPackageName());
                jsonObject.put("clientPackageName", object.getClientPackageName());
                jsonObject.put("callbackId", object.getCallbackId());
                jsonObject.put("timeStamp", object.getTimeStamp());
                jsonObject.put("var1", object.getVar1());
                // The two direction components and the timing and offset values are copied as is;
                // no check on sign or range is made here, so the receiver gets exactly the model's
                // values.
                jsonObject.put("directionX", object.getDirectionX());
                jsonObject.put("directionY", object.getDirectionY());
                jsonObject.put("duration", object.getDuration());
                jsonObject.put("minOffset", object.getMinOffset());
                return jsonObject;
            }
        } catch (Throwable throwable) {
            // sneakyThrow always throws, and this throw only ends the path for the compiler.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
