/*
 * Turns a ReqSetExpansionScreenTypeModel into a JSONObject. serialize returns null for a null
 * model. Otherwise it copies the five common header values and then the three external-cross
 * values under fixed key names. Any throwable raised while building goes to rethrow$, which throws
 * it unchanged, so serialize needs no throws clause.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 拓展屏状态信息
 */
public final class ReqSetExpansionScreenTypeModel_JsonLubeSerializer implements Serializable {

    /**
     * 进行ReqSetExpansionScreenTypeModel类的json序列化
     *
     * @param reqSetExpansionScreenTypeModel 待序列化的数据Model
     */
    public static JSONObject serialize(ReqSetExpansionScreenTypeModel reqSetExpansionScreenTypeModel) {
        // Stays null until every put has succeeded. A caller therefore gets null for a null model,
        // a complete object, or an exception, and never a half-filled object.
        JSONObject jsonObject = null;

        try {
            if (reqSetExpansionScreenTypeModel == null) {
                return null;
            }
            JSONObject jsonObject1 = new JSONObject();

            jsonObject1.put("packageName", reqSetExpansionScreenTypeModel.getPackageName());
            jsonObject1.put("clientPackageName", reqSetExpansionScreenTypeModel.getClientPackageName());
            jsonObject1.put("callbackId", reqSetExpansionScreenTypeModel.getCallbackId());
            jsonObject1.put("timeStamp", reqSetExpansionScreenTypeModel.getTimeStamp());
            jsonObject1.put("var1", reqSetExpansionScreenTypeModel.getVar1());

            // Each key string is the field name in the output, so renaming one changes the JSON
            // shape that is produced.
            jsonObject1.put("externalCrossControl", reqSetExpansionScreenTypeModel.getExternalCrossControl());
            jsonObject1.put("externalCrossType", reqSetExpansionScreenTypeModel.getExternalCrossType());
            jsonObject1.put("externalEngineId", reqSetExpansionScreenTypeModel.getExternalEngineId());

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
