/*
 * Turns a MapOperaModel into a JSONObject: the five header keys, then actionType, operaType,
 * operaValue and tempValue, each read once from its getter.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class MapOperaModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(MapOperaModel target) {
        try {
            if (target == null) {
                return null;
            }
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("packageName", target.getPackageName());
            jsonObject.put("clientPackageName", target.getClientPackageName());
            jsonObject.put("callbackId", target.getCallbackId());
            jsonObject.put("timeStamp", target.getTimeStamp());
            jsonObject.put("var1", target.getVar1());
            // The four operation keys are written after the header keys, and reading the result
            // back needs these exact key names, which follow the getter names.
            jsonObject.put("actionType", target.getActionType());
            jsonObject.put("operaType", target.getOperaType());
            jsonObject.put("operaValue", target.getOperaValue());
            jsonObject.put("tempValue", target.getTempValue());
            return jsonObject;
        } catch (Throwable throwable) {
            // A failure in any put aborts the whole call, and no partial object is returned.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
