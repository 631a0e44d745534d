/*
 * Converts a ReqVolumeInfoQueryModel into a JSONObject: the five header keys, then volumeLevel and
 * volumeMax. A null model returns null. Thrown errors are rethrown unwrapped.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 音量查询信息
 */
public final class ReqVolumeInfoQueryModel_JsonLubeSerializer implements Serializable {

    /**
     * 进行ReqVolumeInfoQueryModel类的json序列化
     *
     * @param reqVolumeInfoQueryModel 待序列化的数据Model
     */
    public static JSONObject serialize(ReqVolumeInfoQueryModel reqVolumeInfoQueryModel) {
        JSONObject jsonObject = null;

        try {
            if (reqVolumeInfoQueryModel == null) {
                return null;
            }
            JSONObject jsonObject1 = new JSONObject();

            jsonObject1.put("packageName", reqVolumeInfoQueryModel.getPackageName());
            jsonObject1.put("clientPackageName", reqVolumeInfoQueryModel.getClientPackageName());
            jsonObject1.put("callbackId", reqVolumeInfoQueryModel.getCallbackId());
            jsonObject1.put("timeStamp", reqVolumeInfoQueryModel.getTimeStamp());
            jsonObject1.put("var1", reqVolumeInfoQueryModel.getVar1());

            // Level and maximum are written separately with no check between them. For example, a
            // level of 12 with a maximum of 10 would be serialized exactly as given.
            jsonObject1.put("volumeLevel", reqVolumeInfoQueryModel.getVolumeLevel());
            jsonObject1.put("volumeMax", reqVolumeInfoQueryModel.getVolumeMax());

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
        // Always throws, so the declared RuntimeException return value is never produced.
        throw (T) thrown;
    }

}
