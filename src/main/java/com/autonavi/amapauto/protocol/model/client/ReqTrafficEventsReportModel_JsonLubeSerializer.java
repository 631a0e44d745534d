/*
 * Turns a ReqTrafficEventsReportModel into a JSONObject. It writes the common header and then four
 * report fields: event type, operate type, report type and view operate. A null model yields null.
 * Any throwable during the puts leaves serialize unwrapped through rethrow$, so the caller sees
 * the original exception type.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 交通事件上报信息
 */
public final class ReqTrafficEventsReportModel_JsonLubeSerializer implements Serializable {

    /**
     * 进行ReqTrafficEventsReportModel类的json序列化
     *
     * @param reqTrafficEventsReportModel 待序列化的数据Model
     */
    public static JSONObject serialize(ReqTrafficEventsReportModel reqTrafficEventsReportModel) {
        JSONObject jsonObject = null;

        try {
            if (reqTrafficEventsReportModel == null) {
                return null;
            }
            JSONObject jsonObject1 = new JSONObject();

            jsonObject1.put("packageName", reqTrafficEventsReportModel.getPackageName());
            jsonObject1.put("clientPackageName", reqTrafficEventsReportModel.getClientPackageName());
            jsonObject1.put("callbackId", reqTrafficEventsReportModel.getCallbackId());
            jsonObject1.put("timeStamp", reqTrafficEventsReportModel.getTimeStamp());
            jsonObject1.put("var1", reqTrafficEventsReportModel.getVar1());

            // The four report values are written independently. The serializer does not check that
            // they are consistent with one another.
            jsonObject1.put("reportEventType", reqTrafficEventsReportModel.getReportEventType());
            jsonObject1.put("reportOperateType", reqTrafficEventsReportModel.getReportOperateType());
            jsonObject1.put("reportType", reqTrafficEventsReportModel.getReportType());
            jsonObject1.put("reportViewOperate", reqTrafficEventsReportModel.getReportViewOperate());

            jsonObject = jsonObject1;
        } catch (Throwable undeclared$) {
            // The original exception is rethrown rather than wrapped, so a caller catching
            // JSONException still matches it here.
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
