/*
 * Produces a JSONObject for a system-font request from the header keys plus sysFontPath1,
 * sysFontPath2 and sysFontPath3, or returns null for a null model.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class SetSystemFontModel_JsonLubeSerializer implements Serializable {
    public SetSystemFontModel_JsonLubeSerializer() {
    }

    /**
     * The three font paths are copied as given, in order, and nothing checks that the files exist.
     * A null path removes its key, so a reader may find, for example, only sysFontPath1 and
     * sysFontPath3.
     */
    public static JSONObject serialize(SetSystemFontModel model) {
        try {
            if (model == null) {
                return null;
            } else {
                JSONObject object = new JSONObject();
                object.put("packageName", model.getPackageName());
                object.put("clientPackageName", model.getClientPackageName());
                object.put("callbackId", model.getCallbackId());
                object.put("timeStamp", model.getTimeStamp());
                object.put("var1", model.getVar1());
                object.put("sysFontPath1", model.getSysFontPath1());
                object.put("sysFontPath2", model.getSysFontPath2());
                object.put("sysFontPath3", model.getSysFontPath3());
                return object;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // As in the other serializers, this cast changes nothing at runtime; the caught throwable
        // leaves unchanged.
        throw (T) thrown;
    }
}
