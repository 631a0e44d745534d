/*
 * Converts a SetWipeStateModel into a JSONObject through one static serialize method. It copies
 * the common request fields (package names, callback id, timestamp, var1) and then the
 * wipe-specific result code, state, selection and message under fixed key names. Any exception
 * thrown while building is passed to sneakyThrow, which rethrows the same throwable unwrapped.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class SetWipeStateModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(SetWipeStateModel setWipeStateModel) {
        try {
            // A null model yields a null result rather than an empty object, so callers must check
            // the return value for null.
            if (setWipeStateModel == null) {
                return null;
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("packageName", setWipeStateModel.getPackageName());
            jSONObject.put("clientPackageName", setWipeStateModel.getClientPackageName());
            jSONObject.put("callbackId", setWipeStateModel.getCallbackId());
            jSONObject.put("timeStamp", setWipeStateModel.getTimeStamp());
            jSONObject.put("var1", setWipeStateModel.getVar1());
            jSONObject.put("resultcode", setWipeStateModel.getResultcode());
            jSONObject.put("wipeState", setWipeStateModel.getWipeState());
            jSONObject.put("operaSelect", setWipeStateModel.getOperaSelect());
            jSONObject.put("msg", setWipeStateModel.getMsg());
            return jSONObject;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
