/*
 * Builds a GuideLinePointList from a JSONObject, or returns null for null input. Each setter
 * receives the JSON value when the key is present and convertible, and otherwise the new object's
 * own value, so an absent coordinate stays 0.0.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import org.json.JSONObject;

public final class GuideLinePointList_JsonLubeParser implements Serializable {
    public static GuideLinePointList parse(JSONObject data) {
        if (data == null) {
            return null;
        }
        GuideLinePointList model = new GuideLinePointList();
        model.setClientPackageName(data.optString("clientPackageName", model.getClientPackageName()));
        model.setPackageName(data.optString("packageName", model.getPackageName()));
        model.setCallbackId(data.optInt("callbackId", model.getCallbackId()));
        model.setTimeStamp(data.optLong("timeStamp", model.getTimeStamp()));
        model.setVar1(data.optString("var1", model.getVar1()));
        // A numeric string such as "2.25" is accepted by optDouble and becomes 2.25.
        model.setGuideLinePointX(data.optDouble("guideLinePointX", model.getGuideLinePointX()));
        model.setGuideLinePointY(data.optDouble("guideLinePointY", model.getGuideLinePointY()));
        model.setGuideLinePointZ(data.optDouble("guideLinePointZ", model.getGuideLinePointZ()));
        return model;
    }
}
