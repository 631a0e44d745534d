/*
 * Builds a Route from a JSONObject, or returns null for a null object. Each missing key keeps the
 * fresh instance's default.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import org.json.JSONObject;

public final class Route_JsonLubeParser implements Serializable {

    public static Route  parse(JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            return null;
        }
        // The new Route's getters supply the fallbacks: 0 for the numbers and null for label.
        // {"cost":5}, for example, yields cost 5 and everything else default.
        Route localRoute = new Route();
        localRoute.setClientPackageName(paramJSONObject.optString("clientPackageName", localRoute.getClientPackageName()));
        localRoute.setPackageName(paramJSONObject.optString("packageName", localRoute.getPackageName()));
        localRoute.setCallbackId(paramJSONObject.optInt("callbackId", localRoute.getCallbackId()));
        localRoute.setTimeStamp(paramJSONObject.optLong("timeStamp", localRoute.getTimeStamp()));
        localRoute.setVar1(paramJSONObject.optString("var1", localRoute.getVar1()));
        localRoute.setCost(paramJSONObject.optInt("cost", localRoute.getCost()));
        localRoute.setDistance(paramJSONObject.optInt("distance", localRoute.getDistance()));
        localRoute.setLabel(paramJSONObject.optString("label", localRoute.getLabel()));
        // num is read with optLong so it keeps the full long range. Reading it with optInt would
        // truncate values beyond the int range.
        localRoute.setNum(paramJSONObject.optLong("num", localRoute.getNum()));
        localRoute.setTime(paramJSONObject.optInt("time", localRoute.getTime()));
        localRoute.setTrafficLight(paramJSONObject.optInt("trafficLight", localRoute.getTrafficLight()));
        // optInt also converts fractional numbers, so a type of 2.9 becomes 2.
        localRoute.setType(paramJSONObject.optInt("type", localRoute.getType()));
        return localRoute;
    }
}
