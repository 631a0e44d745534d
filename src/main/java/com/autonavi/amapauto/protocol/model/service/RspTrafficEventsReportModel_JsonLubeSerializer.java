/*
 * Produces the JSON form of a RspTrafficEventsReportModel: the shared header keys, then
 * isManualTrafficReportGuide, isReportViewClose, isReportViewShow and reportResultCode.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * RspTrafficEventsReportModel JSON序列化类
 */
public final class RspTrafficEventsReportModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(RspTrafficEventsReportModel o) {
        try {
            if (o == null) {
                return null;
            }

            JSONObject oo = new JSONObject();
            oo.put("packageName", o.getPackageName());
            oo.put("clientPackageName", o.getClientPackageName());
            oo.put("callbackId", o.getCallbackId());
            oo.put("timeStamp", o.getTimeStamp());
            oo.put("var1", o.getVar1());
            oo.put("isManualTrafficReportGuide", o.getIsManualTrafficReportGuide());
            // isReportViewClose and isReportViewShow are separate keys and are not reconciled, so
            // both may be written true, or both false, if the model holds them that way.
            oo.put("isReportViewClose", o.getIsReportViewClose());
            oo.put("isReportViewShow", o.getIsReportViewShow());
            oo.put("reportResultCode", o.getReportResultCode());

            return oo;
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    // 原样抛出受检异常, 不做包装
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
