/*
 * Builds the JSON form of a CameraStatusNotifyModel: header keys first, then cameraState, each
 * read through the model's getters at call time.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class CameraStatusNotifyModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(CameraStatusNotifyModel target) {
        try {
            // A null model yields null, so callers must handle a null result rather than an empty
            // object.
            if (target == null) {
                return null;
            }
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("packageName", target.getPackageName());
            jsonObject.put("clientPackageName", target.getClientPackageName());
            jsonObject.put("callbackId", target.getCallbackId());
            jsonObject.put("timeStamp", target.getTimeStamp());
            jsonObject.put("var1", target.getVar1());
            // Stored under the same name as the getter, so a reader must use the key cameraState
            // exactly.
            jsonObject.put("cameraState", target.getCameraState());
            return jsonObject;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
