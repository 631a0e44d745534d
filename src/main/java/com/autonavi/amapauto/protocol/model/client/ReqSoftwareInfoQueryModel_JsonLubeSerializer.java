/*
 * Serializes a ReqSoftwareInfoQueryModel to a JSONObject. Only the five common header fields are
 * written, because this model adds no fields of its own. A null model returns null, and failures
 * are rethrown unwrapped.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 系统软件查询信息
 */
public final class ReqSoftwareInfoQueryModel_JsonLubeSerializer implements Serializable {

    /**
     * 进行ReqSoftwareInfoQueryModel类的json序列化
     *
     * @param reqSoftwareInfoQueryModel 待序列化的数据Model
     */
    public static JSONObject serialize(ReqSoftwareInfoQueryModel reqSoftwareInfoQueryModel) {
        JSONObject jsonObject = null;

        try {
            if (reqSoftwareInfoQueryModel == null) {
                return null;
            }
            // The header block below is the same key set the sibling serializers in this package
            // write first.
            JSONObject jsonObject1 = new JSONObject();

            jsonObject1.put("packageName", reqSoftwareInfoQueryModel.getPackageName());
            jsonObject1.put("clientPackageName", reqSoftwareInfoQueryModel.getClientPackageName());
            jsonObject1.put("callbackId", reqSoftwareInfoQueryModel.getCallbackId());
            jsonObject1.put("timeStamp", reqSoftwareInfoQueryModel.getTimeStamp());
            jsonObject1.put("var1", reqSoftwareInfoQueryModel.getVar1());

            // Assigned only after all five puts complete, so a throw part way through never
            // returns a partial object.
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
