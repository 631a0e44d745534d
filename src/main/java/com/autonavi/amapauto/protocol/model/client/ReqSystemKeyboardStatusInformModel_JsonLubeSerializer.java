/*
 * Builds a JSONObject from a ReqSystemKeyboardStatusInformModel. It writes the shared header
 * fields and actionType. A null model gives a null result. Checked exceptions such as
 * JSONException escape through rethrow$ without being declared or wrapped.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 系统键盘状态通知信息
 */
public final class ReqSystemKeyboardStatusInformModel_JsonLubeSerializer implements Serializable {

    /**
     * 进行ReqSystemKeyboardStatusInformModel类的json序列化
     *
     * @param reqSystemKeyboardStatusInformModel 待序列化的数据Model
     */
    public static JSONObject serialize(ReqSystemKeyboardStatusInformModel reqSystemKeyboardStatusInformModel) {
        JSONObject jsonObject = null;

        try {
            // The null check sits inside the try, but returning null throws nothing, so the catch
            // is not involved.
            if (reqSystemKeyboardStatusInformModel == null) {
                return null;
            }
            JSONObject jsonObject1 = new JSONObject();

            jsonObject1.put("packageName", reqSystemKeyboardStatusInformModel.getPackageName());
            jsonObject1.put("clientPackageName", reqSystemKeyboardStatusInformModel.getClientPackageName());
            jsonObject1.put("callbackId", reqSystemKeyboardStatusInformModel.getCallbackId());
            jsonObject1.put("timeStamp", reqSystemKeyboardStatusInformModel.getTimeStamp());
            jsonObject1.put("var1", reqSystemKeyboardStatusInformModel.getVar1());

            // The value is copied as-is; interpreting which actions exist is left to the model and
            // to its readers.
            jsonObject1.put("actionType", reqSystemKeyboardStatusInformModel.getActionType());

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
