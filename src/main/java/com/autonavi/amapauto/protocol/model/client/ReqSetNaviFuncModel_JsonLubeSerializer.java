/*
 * Copies a ReqSetNaviFuncModel into a new JSONObject: the five shared header keys, then
 * setNavifunc. A null model gives null. Failures are rethrown unchanged through rethrow$.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 设置导航功能信息
 */
public final class ReqSetNaviFuncModel_JsonLubeSerializer implements Serializable {

    /**
     * 进行ReqSetNaviFuncModel类的json序列化
     *
     * @param reqSetNaviFuncModel 待序列化的数据Model
     */
    public static JSONObject serialize(ReqSetNaviFuncModel reqSetNaviFuncModel) {
        JSONObject jsonObject = null;

        try {
            if (reqSetNaviFuncModel == null) {
                return null;
            }
            JSONObject jsonObject1 = new JSONObject();

            jsonObject1.put("packageName", reqSetNaviFuncModel.getPackageName());
            jsonObject1.put("clientPackageName", reqSetNaviFuncModel.getClientPackageName());
            jsonObject1.put("callbackId", reqSetNaviFuncModel.getCallbackId());
            jsonObject1.put("timeStamp", reqSetNaviFuncModel.getTimeStamp());
            jsonObject1.put("var1", reqSetNaviFuncModel.getVar1());

            // If this getter returns null, org.json's put removes the mapping instead of storing a
            // JSON null, so the output then has no setNavifunc key at all.
            jsonObject1.put("setNavifunc", reqSetNaviFuncModel.getSetNavifunc());

            jsonObject = jsonObject1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }

        return jsonObject;
    }

    /**
     * 不声明地重新抛出受检异常
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so it performs no type check and the
        // original throwable propagates with its own type and stack trace.
        throw (T) thrown;
    }

}
