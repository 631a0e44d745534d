/*
 * Serializes a ReqTTStextforAutoModel to a JSONObject: the five header keys, then the text under
 * playSoundText. A null model returns null. Errors are rethrown unchanged via rethrow$.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 播报文本信息
 */
public final class ReqTTStextforAutoModel_JsonLubeSerializer implements Serializable {

    /**
     * 进行ReqTTStextforAutoModel类的json序列化
     *
     * @param reqTTStextforAutoModel 待序列化的数据Model
     */
    public static JSONObject serialize(ReqTTStextforAutoModel reqTTStextforAutoModel) {
        JSONObject jsonObject = null;

        try {
            if (reqTTStextforAutoModel == null) {
                return null;
            }
            JSONObject jsonObject1 = new JSONObject();

            jsonObject1.put("packageName", reqTTStextforAutoModel.getPackageName());
            jsonObject1.put("clientPackageName", reqTTStextforAutoModel.getClientPackageName());
            jsonObject1.put("callbackId", reqTTStextforAutoModel.getCallbackId());
            jsonObject1.put("timeStamp", reqTTStextforAutoModel.getTimeStamp());
            jsonObject1.put("var1", reqTTStextforAutoModel.getVar1());

            // The text is passed to put as-is. Any quoting or escaping happens only when the
            // JSONObject is later turned into a string.
            jsonObject1.put("playSoundText", reqTTStextforAutoModel.getPlaySoundText());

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
        // No ClassCastException can arise from this cast, because T is erased, so whatever was
        // caught is thrown as it is.
        throw (T) thrown;
    }

}
