package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Reads one lane of the drive-way protocol (30424) from the "trafficLaneInfos" array.
 */
public final class TrafficLaneInfo_JsonLubeParser implements Serializable {
    /**
     * Returns null for null input. Each missing key keeps the value the new model already holds.
     */
    public static TrafficLaneInfo parse(JSONObject data) {
        if (data == null) {
            return null;
        }
        TrafficLaneInfo model = new TrafficLaneInfo();
        model.setClientPackageName(data.optString("clientPackageName", model.getClientPackageName()));
        model.setPackageName(data.optString("packageName", model.getPackageName()));
        model.setCallbackId(data.optInt("callbackId", model.getCallbackId()));
        model.setTimeStamp(data.optLong("timeStamp", model.getTimeStamp()));
        model.setVar1(data.optString("var1", model.getVar1()));
        model.setTrafficLaneNo(data.optInt("trafficLaneNo", model.getTrafficLaneNo()));
        model.setTrafficLaneIcon(data.optInt("trafficLaneIcon", model.getTrafficLaneIcon()));
        model.setTrafficLaneExtended(data.optInt("trafficLaneExtended", model.getTrafficLaneExtended()));
        model.setTrafficLaneAdvised(data.optBoolean("trafficLaneAdvised", model.isTrafficLaneAdvised()));
        model.setTrafficLaneExtendedNew(data.optInt("trafficLaneExtendedNew", model.getTrafficLaneExtendedNew()));
        model.setTrafficLaneType(data.optInt("trafficLaneType", model.getTrafficLaneType()));
        return model;
    }
}
