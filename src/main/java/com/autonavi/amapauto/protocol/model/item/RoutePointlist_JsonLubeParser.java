/*
 * Builds a RoutePointlist from a JSONObject, or returns null for a null object. Each key is
 * optional. A missing or non-numeric value keeps the fresh instance's default, passed as the
 * fallback.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import org.json.JSONObject;

public final class RoutePointlist_JsonLubeParser implements Serializable {

    public static RoutePointlist parse(JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            return null;
        }
        RoutePointlist localRoutePointlist = new RoutePointlist();
        // The base-model keys are read first, the same as in every parser here.
        localRoutePointlist.setClientPackageName(paramJSONObject.optString("clientPackageName", localRoutePointlist.getClientPackageName()));
        localRoutePointlist.setPackageName(paramJSONObject.optString("packageName", localRoutePointlist.getPackageName()));
        localRoutePointlist.setCallbackId(paramJSONObject.optInt("callbackId", localRoutePointlist.getCallbackId()));
        localRoutePointlist.setTimeStamp(paramJSONObject.optLong("timeStamp", localRoutePointlist.getTimeStamp()));
        localRoutePointlist.setVar1(paramJSONObject.optString("var1", localRoutePointlist.getVar1()));
        // optInt converts a numeric value to int, so a fractional value such as 12.7 becomes 12.
        // An absent key leaves area at 0.
        localRoutePointlist.setArea(paramJSONObject.optInt("routePointArea", localRoutePointlist.getArea()));
        localRoutePointlist.setConfidence(paramJSONObject.optInt("routePointConfi", localRoutePointlist.getConfidence()));
        // The coordinates fall back to 0.0. {"routePointX":1.5}, for example, gives x 1.5 and y =
        // z = 0.0.
        localRoutePointlist.setX(paramJSONObject.optDouble("routePointX", localRoutePointlist.getX()));
        localRoutePointlist.setY(paramJSONObject.optDouble("routePointY", localRoutePointlist.getY()));
        localRoutePointlist.setZ(paramJSONObject.optDouble("routePointZ", localRoutePointlist.getZ()));
        return localRoutePointlist;
    }
}
