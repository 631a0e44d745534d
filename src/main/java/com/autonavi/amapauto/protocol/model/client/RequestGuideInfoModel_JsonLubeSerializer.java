/*
 * Copies a RequestGuideInfoModel into a JSONObject: the five shared header keys plus type. A null
 * model yields null. Failures are rethrown unchanged through rethrow$.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 请求引导信息
 */
public final class RequestGuideInfoModel_JsonLubeSerializer implements Serializable {

    /**
     * 进行RequestGuideInfoModel类的json序列化
     *
     * @param requestGuideInfoModel 待序列化的数据Model
     */
    public static JSONObject serialize(RequestGuideInfoModel requestGuideInfoModel) {
        JSONObject jsonObject = null;

        try {
            if (requestGuideInfoModel == null) {
                return null;
            }
            // A new object is created per call and is owned by the caller once returned.
            JSONObject jsonObject1 = new JSONObject();

            jsonObject1.put("packageName", requestGuideInfoModel.getPackageName());
            jsonObject1.put("clientPackageName", requestGuideInfoModel.getClientPackageName());
            jsonObject1.put("callbackId", requestGuideInfoModel.getCallbackId());
            jsonObject1.put("timeStamp", requestGuideInfoModel.getTimeStamp());
            jsonObject1.put("var1", requestGuideInfoModel.getVar1());

            // If the getter returns null, org.json omits the key rather than storing a JSON null.
            jsonObject1.put("type", requestGuideInfoModel.getType());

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
        throw (T) thrown;
    }

}
