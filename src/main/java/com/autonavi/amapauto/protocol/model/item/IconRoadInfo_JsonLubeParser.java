/*
 * Builds an IconRoadInfo from a JSONObject and returns null for null input. It reads the base
 * fields, version, json, roadUsage and roadType through opt calls, each falling back to the new
 * object's own value. It then reads an optional integer array of vector points.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class IconRoadInfo_JsonLubeParser implements Serializable {
    public static IconRoadInfo parse(JSONObject data) {
        if (data == null) {
            return null;
        }
        IconRoadInfo model = new IconRoadInfo();
        model.setClientPackageName(data.optString("clientPackageName", model.getClientPackageName()));
        model.setPackageName(data.optString("packageName", model.getPackageName()));
        model.setCallbackId(data.optInt("callbackId", model.getCallbackId()));
        model.setTimeStamp(data.optLong("timeStamp", model.getTimeStamp()));
        model.setVar1(data.optString("var1", model.getVar1()));
        model.setVersion(data.optString("version", model.getVersion()));
        model.setJson(data.optString("json", model.getJson()));
        model.setRoadUsage(data.optInt("roadUsage", model.getRoadUsage()));
        model.setRoadType(data.optInt("roadType", model.getRoadType()));
        // optJSONArray gives null when the key is absent or does not hold an array. In that case
        // setVectorPoints is never called and the field keeps its constructor value.
        JSONArray array_vectorPoints = data.optJSONArray("vectorPoints");
        if (array_vectorPoints != null) {
            // The int array is sized to the JSON array, and optInt yields 0 for an entry that is
            // not a number, so [3, "x", 5] becomes {3, 0, 5}.
            int[] points = new int[array_vectorPoints.length()];
            for (int i = 0; i < points.length; i++) {
                points[i] = array_vectorPoints.optInt(i);
            }
            model.setVectorPoints(points);
        }
        return model;
    }
}
