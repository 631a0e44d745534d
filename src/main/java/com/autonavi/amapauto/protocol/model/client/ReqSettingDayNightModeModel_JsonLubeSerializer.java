/*
 * Serializes a ReqSettingDayNightModeModel to a JSONObject holding the five header keys plus
 * dayNightMode. A null model short-circuits to null. Exceptions from getters or from put leave
 * serialize unchanged via rethrow$.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 昼模夜模设置信息
 */
public final class ReqSettingDayNightModeModel_JsonLubeSerializer implements Serializable {

    /**
     * 进行ReqSettingDayNightModeModel类的json序列化
     *
     * @param reqSettingDayNightModeModel 待序列化的数据Model
     */
    public static JSONObject serialize(ReqSettingDayNightModeModel reqSettingDayNightModeModel) {
        JSONObject jsonObject = null;

        try {
            if (reqSettingDayNightModeModel == null) {
                return null;
            }
            // A fresh object is made on each call, and the class keeps no fields, so concurrent
            // calls share no state.
            JSONObject jsonObject1 = new JSONObject();

            jsonObject1.put("packageName", reqSettingDayNightModeModel.getPackageName());
            jsonObject1.put("clientPackageName", reqSettingDayNightModeModel.getClientPackageName());
            jsonObject1.put("callbackId", reqSettingDayNightModeModel.getCallbackId());
            jsonObject1.put("timeStamp", reqSettingDayNightModeModel.getTimeStamp());
            jsonObject1.put("var1", reqSettingDayNightModeModel.getVar1());

            // The value is copied as the getter returns it; no mapping or range check is applied
            // here.
            jsonObject1.put("dayNightMode", reqSettingDayNightModeModel.getDayNightMode());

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
