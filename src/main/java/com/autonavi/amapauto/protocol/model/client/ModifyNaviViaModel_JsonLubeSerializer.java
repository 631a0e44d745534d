/*
 * Serializes a ModifyNaviViaModel into a JSONObject alongside the header keys, dev, action and
 * json. The via point is nested as its own object, produced by ProtocolPoi_JsonLubeSerializer.
 */
package com.autonavi.amapauto.protocol.model.client;

import com.autonavi.amapauto.protocol.model.item.ProtocolPoi_JsonLubeSerializer;

import java.io.Serializable;

import org.json.JSONObject;

public final class ModifyNaviViaModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(ModifyNaviViaModel target) {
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
            jsonObject.put("dev", target.getDev());
            // The nested serializer runs before put; whatever it returns is stored under
            // viaProtocolPoi, and a null result leaves that key out.
            jsonObject.put("viaProtocolPoi", ProtocolPoi_JsonLubeSerializer.serialize(target.getViaProtocolPoi()));
            jsonObject.put("action", target.getAction());
            jsonObject.put("json", target.getJson());
            return jsonObject;
        } catch (Throwable throwable) {
            // An exception thrown inside the nested serializer also lands here and is rethrown
            // unchanged.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
