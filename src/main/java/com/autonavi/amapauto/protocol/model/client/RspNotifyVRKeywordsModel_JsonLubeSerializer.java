/*
 * Builds a JSONObject from a voice-keyword response: after the header keys it copies keyword,
 * pageId, id, func and value, one key each, and returns null when the model is null.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class RspNotifyVRKeywordsModel_JsonLubeSerializer implements Serializable {
    public RspNotifyVRKeywordsModel_JsonLubeSerializer() {
    }

    /**
     * id is written under its own key next to callbackId, so both appear in the output and must
     * not be merged by a reader. Any getter returning null drops its key, since JSONObject.put
     * removes null values.
     */
    public static JSONObject serialize(RspNotifyVRKeywordsModel model) {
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
                object.put("keyword", model.getKeyword());
                object.put("pageId", model.getPageId());
                object.put("id", model.getId());
                object.put("func", model.getFunc());
                object.put("value", model.getValue());
                return object;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
