/*
 * Builds a JSONObject from a ReqWhetherBackOverviewStatusModel. It writes the common header and
 * the autoBackNaviData value. serialize returns null for a null model, and any throwable raised
 * while filling the object is rethrown unchanged through rethrow$.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 自动回车和全览是否开启的状态数据
 */
public final class ReqWhetherBackOverviewStatusModel_JsonLubeSerializer implements Serializable {

    /**
     * 进行ReqWhetherBackOverviewStatusModel类的json序列化
     *
     * @param reqWhetherBackOverviewStatusModel 待序列化的数据Model
     */
    public static JSONObject serialize(ReqWhetherBackOverviewStatusModel reqWhetherBackOverviewStatusModel) {
        JSONObject jsonObject = null;

        try {
            if (reqWhetherBackOverviewStatusModel == null) {
                return null;
            }
            JSONObject jsonObject1 = new JSONObject();

            jsonObject1.put("packageName", reqWhetherBackOverviewStatusModel.getPackageName());
            jsonObject1.put("clientPackageName", reqWhetherBackOverviewStatusModel.getClientPackageName());
            jsonObject1.put("callbackId", reqWhetherBackOverviewStatusModel.getCallbackId());
            jsonObject1.put("timeStamp", reqWhetherBackOverviewStatusModel.getTimeStamp());
            jsonObject1.put("var1", reqWhetherBackOverviewStatusModel.getVar1());

            // Whatever type the getter returns is handed to put directly; no nested serializer is
            // called for it.
            jsonObject1.put("autoBackNaviData", reqWhetherBackOverviewStatusModel.getAutoBackNaviData());

            jsonObject = jsonObject1;
        } catch (Throwable undeclared$) {
            // Rethrowing through rethrow$ keeps the exception's original class, so callers catch
            // the same types that put itself would throw.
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
