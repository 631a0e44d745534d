/*
 * Converts one route link into JSON. Its scalar attributes are copied through their getters. The
 * two nested lists, geometry points and passing points, become arrays built by their own
 * serializers. It is the middle step of the chain from route link data down to passing points and
 * geo points.
 */
package com.autonavi.amapauto.jni.protocol.data;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RouteLinkInfo_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(RouteLinkInfo routeLinkInfo) {
        try {
            if (routeLinkInfo == null) {
                return null;
            }
            JSONObject jSONObject = new JSONObject();
            // A null point list omits the key; note that the key is "geoPointList", not the
            // getter's name.
            if (routeLinkInfo.getGeoPointArrayList() != null) {
                JSONArray jSONArray = new JSONArray();
                for (NzpGeoPoint nzpGeoPoint : routeLinkInfo.getGeoPointArrayList()) {
                    // Null points are skipped, so the array may hold fewer entries than the list.
                    if (nzpGeoPoint != null) {
                        jSONArray.put(NzpGeoPoint_JsonLubeSerializer.serialize(nzpGeoPoint));
                    }
                }
                jSONObject.put("geoPointList", jSONArray);
            }
            // The JSON consumer reads these key strings, so renaming one changes the output
            // format.
            jSONObject.put("laneNum", routeLinkInfo.getLaneNum());
            jSONObject.put("length", routeLinkInfo.getLength());
            jSONObject.put("level", routeLinkInfo.getLevel());
            jSONObject.put("linkId", routeLinkInfo.getLinkId());
            jSONObject.put("mainRoadSeparated", routeLinkInfo.getMainRoadSeparated());
            // The same rules as for points: a null list drops "passingPointList", and null items
            // are left out.
            if (routeLinkInfo.getPassingPointArrayList() != null) {
                JSONArray jSONArray2 = new JSONArray();
                for (PassingPointItem passingPointItem : routeLinkInfo.getPassingPointArrayList()) {
                    if (passingPointItem != null) {
                        jSONArray2.put(PassingPointItem_JsonLubeSerializer.serialize(passingPointItem));
                    }
                }
                jSONObject.put("passingPointList", jSONArray2);
            }
            jSONObject.put("roadName", routeLinkInfo.getRoadName());
            jSONObject.put("sideRoad", routeLinkInfo.getSideRoad());
            jSONObject.put("speedLimit", routeLinkInfo.getSpeedLimit());
            jSONObject.put("turnKind", routeLinkInfo.getTurnKind());
            jSONObject.put("viaduct", routeLinkInfo.getViaduct());
            jSONObject.put("wayPoint", routeLinkInfo.getWayPoint());
            jSONObject.put("formWay", routeLinkInfo.getFormWay());
            return jSONObject;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows the caught throwable unchanged, even if it is a checked exception.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
