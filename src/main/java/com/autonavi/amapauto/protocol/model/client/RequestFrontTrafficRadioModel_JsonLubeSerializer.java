/*
 * Serializes a RequestFrontTrafficRadioModel to a JSONObject. It writes the common header fields,
 * then iFrontDistance, isThirdparty and ttsBroadcast. A null model returns null. Throwables escape
 * via rethrow$ without being wrapped.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 获取前方交通事件信息
 */
public final class RequestFrontTrafficRadioModel_JsonLubeSerializer implements Serializable {

    /**
     * 进行RequestFrontTrafficRadioModel类的json序列化
     *
     * @param requestFrontTrafficRadioModel 待序列化的数据Model
     */
    public static JSONObject serialize(RequestFrontTrafficRadioModel requestFrontTrafficRadioModel) {
        JSONObject jsonObject = null;

        try {
            if (requestFrontTrafficRadioModel == null) {
                return null;
            }
            JSONObject jsonObject1 = new JSONObject();

            jsonObject1.put("packageName", requestFrontTrafficRadioModel.getPackageName());
            jsonObject1.put("clientPackageName", requestFrontTrafficRadioModel.getClientPackageName());
            jsonObject1.put("callbackId", requestFrontTrafficRadioModel.getCallbackId());
            jsonObject1.put("timeStamp", requestFrontTrafficRadioModel.getTimeStamp());
            jsonObject1.put("var1", requestFrontTrafficRadioModel.getVar1());

            // The getter getiFrontDistance keeps its lowercase i, while the JSON key is
            // iFrontDistance.
            jsonObject1.put("iFrontDistance", requestFrontTrafficRadioModel.getiFrontDistance());
            // The boolean accessor isThirdparty supplies the value, and the key keeps the is
            // prefix, unlike the common key in the AR camera serializer.
            jsonObject1.put("isThirdparty", requestFrontTrafficRadioModel.isThirdparty());
            jsonObject1.put("ttsBroadcast", requestFrontTrafficRadioModel.getTtsBroadcast());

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
