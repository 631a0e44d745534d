/*
 * Converts a ReqSwitchMainAndAuxiliaryRoadModel into a JSONObject: the common header keys, then
 * the single type value. serialize returns null for a null model. Any throwable is handed to
 * rethrow$, which throws it unchanged rather than wrapping it.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 主辅路切换信息
 */
public final class ReqSwitchMainAndAuxiliaryRoadModel_JsonLubeSerializer implements Serializable {

    /**
     * 进行ReqSwitchMainAndAuxiliaryRoadModel类的json序列化
     *
     * @param reqSwitchMainAndAuxiliaryRoadModel 待序列化的数据Model
     */
    public static JSONObject serialize(ReqSwitchMainAndAuxiliaryRoadModel reqSwitchMainAndAuxiliaryRoadModel) {
        JSONObject jsonObject = null;

        try {
            if (reqSwitchMainAndAuxiliaryRoadModel == null) {
                return null;
            }
            JSONObject jsonObject1 = new JSONObject();

            jsonObject1.put("packageName", reqSwitchMainAndAuxiliaryRoadModel.getPackageName());
            jsonObject1.put("clientPackageName", reqSwitchMainAndAuxiliaryRoadModel.getClientPackageName());
            jsonObject1.put("callbackId", reqSwitchMainAndAuxiliaryRoadModel.getCallbackId());
            jsonObject1.put("timeStamp", reqSwitchMainAndAuxiliaryRoadModel.getTimeStamp());
            jsonObject1.put("var1", reqSwitchMainAndAuxiliaryRoadModel.getVar1());

            // The key is the plain name type. If the getter returns null, org.json drops the key
            // rather than writing a JSON null.
            jsonObject1.put("type", reqSwitchMainAndAuxiliaryRoadModel.getType());

            jsonObject = jsonObject1;
        } catch (Throwable undeclared$) {
            // The throw keyword here only satisfies the compiler, because rethrow$ throws before
            // it can return anything.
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
