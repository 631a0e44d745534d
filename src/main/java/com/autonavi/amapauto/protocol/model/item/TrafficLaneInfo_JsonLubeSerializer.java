package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Writes one lane of the drive-way protocol (30424) under the keys its parser reads.
 */
public final class TrafficLaneInfo_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(TrafficLaneInfo data) {
        try {
            if (data == null) {
                return null;
            }
            JSONObject result = new JSONObject();
            result.put("packageName", data.getPackageName());
            result.put("clientPackageName", data.getClientPackageName());
            result.put("callbackId", data.getCallbackId());
            result.put("timeStamp", data.getTimeStamp());
            result.put("var1", data.getVar1());
            result.put("trafficLaneNo", data.getTrafficLaneNo());
            result.put("trafficLaneIcon", data.getTrafficLaneIcon());
            result.put("trafficLaneExtended", data.getTrafficLaneExtended());
            result.put("trafficLaneAdvised", data.isTrafficLaneAdvised());
            result.put("trafficLaneExtendedNew", data.getTrafficLaneExtendedNew());
            result.put("trafficLaneType", data.getTrafficLaneType());
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
