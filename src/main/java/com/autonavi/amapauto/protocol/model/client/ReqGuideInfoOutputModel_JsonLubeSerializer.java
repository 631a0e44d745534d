/*
 * Builds a JSONObject from a ReqGuideInfoOutputModel with the five common request fields plus
 * guideinfoOutput, each copied from its getter under a fixed key. A null model returns null, and
 * exceptions pass through unchanged.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class ReqGuideInfoOutputModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(ReqGuideInfoOutputModel object) {
        try {
            if(object == null) {
                // A null model yields null rather than an empty object.
                return null;
            } else {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("packageName", object.getPackageName());
                jsonObject.put("clientPackageName", object.getClientPackageName());
                jsonObject.put("callbackId", object.getCallbackId());
                jsonObject.put("timeStamp", object.getTimeStamp());
                jsonObject.put("var1", object.getVar1());
                // The key guideinfoOutput keeps its lowercase "info", which differs from the
                // getter name, so renaming either one does not change the other.
                jsonObject.put("guideinfoOutput", object.getGuideinfoOutput());
                return jsonObject;
            }
        } catch (Throwable throwable) {
            // The original throwable propagates without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
