/*
 * Converts a RequestPowerStatus into a JSONObject holding just the five header fields. A null
 * argument gives null, and any throwable raised while building leaves serialize unwrapped through
 * rethrow$.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 请求电量状态
 */
public final class RequestPowerStatus_JsonLubeSerializer implements Serializable {

    /**
     * 进行RequestPowerStatus类的json序列化
     *
     * @param requestPowerStatus 待序列化的数据Model
     */
    public static JSONObject serialize(RequestPowerStatus requestPowerStatus) {
        JSONObject jsonObject = null;

        try {
            // Checked before anything else, so a null argument never creates an object or calls a
            // getter.
            if (requestPowerStatus == null) {
                return null;
            }
            JSONObject jsonObject1 = new JSONObject();

            jsonObject1.put("packageName", requestPowerStatus.getPackageName());
            jsonObject1.put("clientPackageName", requestPowerStatus.getClientPackageName());
            jsonObject1.put("callbackId", requestPowerStatus.getCallbackId());
            jsonObject1.put("timeStamp", requestPowerStatus.getTimeStamp());
            // No model-specific keys follow, because the request carries only the header values.
            jsonObject1.put("var1", requestPowerStatus.getVar1());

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
