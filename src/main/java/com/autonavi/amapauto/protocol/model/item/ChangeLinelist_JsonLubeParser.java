/*
 * Builds a ChangeLinelist from a JSONObject and returns null for null input. Each field is read
 * with the matching opt method, with the new model's current value as the fallback. A missing or
 * unconvertible key therefore keeps its default, which is 0.0 for each coordinate.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import org.json.JSONObject;

public final class ChangeLinelist_JsonLubeParser implements Serializable {
    public static ChangeLinelist parse(JSONObject data) {
        if (data == null) {
            return null;
        }
        ChangeLinelist model = new ChangeLinelist();
        model.setClientPackageName(data.optString("clientPackageName", model.getClientPackageName()));
        model.setPackageName(data.optString("packageName", model.getPackageName()));
        model.setCallbackId(data.optInt("callbackId", model.getCallbackId()));
        model.setTimeStamp(data.optLong("timeStamp", model.getTimeStamp()));
        model.setVar1(data.optString("var1", model.getVar1()));
        // optDouble also accepts numeric strings, so "changeLinePointX": "1.5" gives 1.5.
        model.setChangeLinePointX(data.optDouble("changeLinePointX", model.getChangeLinePointX()));
        model.setChangeLinePointY(data.optDouble("changeLinePointY", model.getChangeLinePointY()));
        model.setChangeLinePointZ(data.optDouble("changeLinePointZ", model.getChangeLinePointZ()));
        return model;
    }
}
