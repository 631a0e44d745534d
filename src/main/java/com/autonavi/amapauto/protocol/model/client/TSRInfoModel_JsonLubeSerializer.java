/*
 * Serializes a TSRInfoModel into a JSONObject: shared request fields, the main speed-limit value,
 * the distances, sign type and lane distance, then an optional array of further speed-limit
 * values. Null input returns null, and any exception is rethrown unwrapped via sneakyThrow.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TSRInfoModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(TSRInfoModel tSRInfoModel) {
        try {
            if (tSRInfoModel == null) {
                return null;
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("packageName", tSRInfoModel.getPackageName());
            jSONObject.put("clientPackageName", tSRInfoModel.getClientPackageName());
            jSONObject.put("callbackId", tSRInfoModel.getCallbackId());
            jSONObject.put("timeStamp", tSRInfoModel.getTimeStamp());
            jSONObject.put("var1", tSRInfoModel.getVar1());
            jSONObject.put("speedLimitValue", tSRInfoModel.getSpeedLimitValue());
            jSONObject.put("horizontalDistance", tSRInfoModel.getHorizontalDistance());
            jSONObject.put("verticalDistance", tSRInfoModel.getVerticalDistance());
            jSONObject.put("signType", tSRInfoModel.getSignType());
            jSONObject.put("laneDistance", tSRInfoModel.getLaneDistance());
            // "otherSpeedLimitValues" appears only when the list is non-null; an empty list
            // produces an empty array.
            if (tSRInfoModel.getOtherSpeedLimitValues() != null) {
                JSONArray jSONArray = new JSONArray();
                for (Integer num : tSRInfoModel.getOtherSpeedLimitValues()) {
                    // Entries are copied in list order without a null check; each Integer binds to
                    // put(Object) without unboxing, so a null element does not raise an unboxing
                    // NullPointerException at this call.
                    jSONArray.put(num);
                }
                jSONObject.put("otherSpeedLimitValues", jSONArray);
            }
            return jSONObject;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
