/*
 * Builds a JSONObject for a RequestHighwayExitModel. It writes the common header and the isAnyExit
 * flag. serialize returns null for a null model and lets any throwable escape unwrapped via
 * rethrow$.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 请求高速出口信息
 */
public final class RequestHighwayExitModel_JsonLubeSerializer implements Serializable {

    /**
     * 进行RequestHighwayExitModel类的json序列化
     *
     * @param requestHighwayExitModel 待序列化的数据Model
     */
    public static JSONObject serialize(RequestHighwayExitModel requestHighwayExitModel) {
        JSONObject jsonObject = null;

        try {
            if (requestHighwayExitModel == null) {
                return null;
            }
            JSONObject jsonObject1 = new JSONObject();

            jsonObject1.put("packageName", requestHighwayExitModel.getPackageName());
            jsonObject1.put("clientPackageName", requestHighwayExitModel.getClientPackageName());
            jsonObject1.put("callbackId", requestHighwayExitModel.getCallbackId());
            jsonObject1.put("timeStamp", requestHighwayExitModel.getTimeStamp());
            jsonObject1.put("var1", requestHighwayExitModel.getVar1());

            // The value comes from the boolean-style accessor isAnyExit(), and the key keeps the
            // is prefix verbatim.
            jsonObject1.put("isAnyExit", requestHighwayExitModel.isAnyExit());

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
        // The unchecked cast lets a checked exception leave a method that declares none.
        throw (T) thrown;
    }

}
