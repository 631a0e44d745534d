/*
 * Builds a JSONObject from a ReqGetODDInfoModel with the five common request fields plus
 * requestType, each copied from its getter under a fixed key. A null model returns null, and
 * failures are rethrown as is.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class ReqGetODDInfoModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(ReqGetODDInfoModel object) {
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
                // A null requestType would make put remove the key rather than store null.
                jsonObject.put("requestType", object.getRequestType());
                return jsonObject;
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns, so this throw only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
