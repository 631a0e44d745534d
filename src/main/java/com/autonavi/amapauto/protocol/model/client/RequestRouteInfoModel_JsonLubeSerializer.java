/*
 * Builds a JSONObject from a RequestRouteInfoModel with the common header fields and type. A null
 * model returns null. Any throwable is rethrown unchanged through rethrow$.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 请求路线信息
 */
public final class RequestRouteInfoModel_JsonLubeSerializer implements Serializable {

    /**
     * 进行RequestRouteInfoModel类的json序列化
     *
     * @param requestRouteInfoModel 待序列化的数据Model
     */
    public static JSONObject serialize(RequestRouteInfoModel requestRouteInfoModel) {
        JSONObject jsonObject = null;

        try {
            if (requestRouteInfoModel == null) {
                return null;
            }
            // A fresh JSONObject is made per call; this class holds no state of its own.
            JSONObject jsonObject1 = new JSONObject();

            jsonObject1.put("packageName", requestRouteInfoModel.getPackageName());
            jsonObject1.put("clientPackageName", requestRouteInfoModel.getClientPackageName());
            jsonObject1.put("callbackId", requestRouteInfoModel.getCallbackId());
            jsonObject1.put("timeStamp", requestRouteInfoModel.getTimeStamp());
            jsonObject1.put("var1", requestRouteInfoModel.getVar1());

            // If the getter returns null, org.json removes the key instead of writing a JSON null.
            jsonObject1.put("type", requestRouteInfoModel.getType());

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
