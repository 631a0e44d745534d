/*
 * Serializes a RequestOilVolume to a JSONObject containing only the five common header fields. A
 * null argument gives null. Failures during the puts are rethrown through rethrow$ unchanged.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 查询用户车辆油量
 */
public final class RequestOilVolume_JsonLubeSerializer implements Serializable {

    /**
     * 进行RequestOilVolume类的json序列化
     *
     * @param requestOilVolume 待序列化的数据Model
     */
    public static JSONObject serialize(RequestOilVolume requestOilVolume) {
        JSONObject jsonObject = null;

        try {
            if (requestOilVolume == null) {
                return null;
            }
            JSONObject jsonObject1 = new JSONObject();

            jsonObject1.put("packageName", requestOilVolume.getPackageName());
            jsonObject1.put("clientPackageName", requestOilVolume.getClientPackageName());
            jsonObject1.put("callbackId", requestOilVolume.getCallbackId());
            jsonObject1.put("timeStamp", requestOilVolume.getTimeStamp());
            // This model contributes nothing beyond the header, so var1 is the last key written.
            jsonObject1.put("var1", requestOilVolume.getVar1());

            // Published only once all puts have run, so no partly filled object is ever returned.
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
