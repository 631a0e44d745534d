/*
 * Serializes an RspArCameraIdModel to a JSONObject. It writes the five common header keys, then
 * nine camera fields: display, product model and name, camera name, imu, connection, apkName,
 * serviceAction and the common flag. A null model returns null. Any throwable is rethrown
 * unchanged through rethrow$.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * AR摄像头标识信息
 */
public final class RspArCameraIdModel_JsonLubeSerializer implements Serializable {

    /**
     * 进行RspArCameraIdModel类的json序列化
     *
     * @param rspArCameraIdModel 待序列化的数据Model
     */
    public static JSONObject serialize(RspArCameraIdModel rspArCameraIdModel) {
        JSONObject jsonObject = null;

        try {
            if (rspArCameraIdModel == null) {
                return null;
            }
            JSONObject jsonObject1 = new JSONObject();

            jsonObject1.put("packageName", rspArCameraIdModel.getPackageName());
            jsonObject1.put("clientPackageName", rspArCameraIdModel.getClientPackageName());
            jsonObject1.put("callbackId", rspArCameraIdModel.getCallbackId());
            jsonObject1.put("timeStamp", rspArCameraIdModel.getTimeStamp());
            jsonObject1.put("var1", rspArCameraIdModel.getVar1());

            // Each camera value is copied under its own key with no validation, so the output
            // reflects the model exactly.
            jsonObject1.put("cameraDisplay", rspArCameraIdModel.getCameraDisplay());
            jsonObject1.put("productModel", rspArCameraIdModel.getProductModel());
            jsonObject1.put("cameraName", rspArCameraIdModel.getCameraName());
            jsonObject1.put("productName", rspArCameraIdModel.getProductName());
            jsonObject1.put("imu", rspArCameraIdModel.getImu());
            jsonObject1.put("cameraConnect", rspArCameraIdModel.getCameraConnect());
            jsonObject1.put("apkName", rspArCameraIdModel.getApkName());
            jsonObject1.put("serviceAction", rspArCameraIdModel.getServiceAction());
            // The value comes from the boolean accessor isCommon(), but the key drops the is
            // prefix and is written as common.
            jsonObject1.put("common", rspArCameraIdModel.isCommon());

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
        // Throws the caught throwable with its original type, so the declared RuntimeException is
        // never actually returned.
        throw (T) thrown;
    }

}
