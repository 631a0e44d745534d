/*
 * Serializes a ReqTrafficRestrictQueryModel into a JSONObject. It writes the common header, then
 * the plate number, date, and the lat and lon coordinates under fixed keys. A null model yields
 * null. Exceptions pass through rethrow$ unchanged.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 限行信息查询
 */
public final class ReqTrafficRestrictQueryModel_JsonLubeSerializer implements Serializable {

    /**
     * 进行ReqTrafficRestrictQueryModel类的json序列化
     *
     * @param reqTrafficRestrictQueryModel 待序列化的数据Model
     */
    public static JSONObject serialize(ReqTrafficRestrictQueryModel reqTrafficRestrictQueryModel) {
        JSONObject jsonObject = null;

        try {
            if (reqTrafficRestrictQueryModel == null) {
                return null;
            }
            JSONObject jsonObject1 = new JSONObject();

            jsonObject1.put("packageName", reqTrafficRestrictQueryModel.getPackageName());
            jsonObject1.put("clientPackageName", reqTrafficRestrictQueryModel.getClientPackageName());
            jsonObject1.put("callbackId", reqTrafficRestrictQueryModel.getCallbackId());
            jsonObject1.put("timeStamp", reqTrafficRestrictQueryModel.getTimeStamp());
            jsonObject1.put("var1", reqTrafficRestrictQueryModel.getVar1());

            // The plate number and date are copied as given; no formatting or validation is done
            // in this serializer.
            jsonObject1.put("carPlateNumber", reqTrafficRestrictQueryModel.getCarPlateNumber());
            jsonObject1.put("date", reqTrafficRestrictQueryModel.getDate());
            // If lat or lon is a double, put rejects NaN or infinite values with JSONException,
            // which reaches the caller through rethrow$.
            jsonObject1.put("lat", reqTrafficRestrictQueryModel.getLat());
            jsonObject1.put("lon", reqTrafficRestrictQueryModel.getLon());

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
