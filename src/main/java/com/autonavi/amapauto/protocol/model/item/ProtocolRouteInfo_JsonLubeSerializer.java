/*
 * Turns a ProtocolRouteInfo into a JSONObject with the keys the matching parser reads, including
 * the viaPOItime and viaPOIdistance spellings, and returns null for a null input. The two lists
 * become JSON arrays only when they are non-null, so a null list leaves its key out. JSONException
 * is checked, so it is rethrown through sneakyThrow.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProtocolRouteInfo_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(ProtocolRouteInfo object) {
        try {
            if(object == null)
                return null;

            JSONObject result = new JSONObject();
            result.put("viaPOItime", object.getViaPoiTime());
            result.put("viaPOIdistance", object.getViaPoiDistance());
            result.put("packageName", object.getPackageName());
            result.put("clientPackageName", object.getClientPackageName());
            result.put("callbackId", object.getCallbackId());
            result.put("timeStamp", object.getTimeStamp());
            result.put("var1", object.getVar1());
            result.put("version", object.getVersion());
            result.put("method", object.getMethod());
            result.put("routePreference", object.getRoutePreference());
            // time and distance are doubles, and a NaN or infinite value makes put throw
            // JSONException.
            result.put("time", object.getTime());
            result.put("distance", object.getDistance());
            result.put("timeAuto", object.getTimeAuto());
            result.put("distanceAuto", object.getDistanceAuto());
            result.put("trafficLights", object.getTrafficLights());
            result.put("tolls", object.getTolls());
            result.put("json", object.getJson());
            result.put("tmcSize", object.getTmcSize());
            result.put("tmcSegments", object.getTmcSegments());
            result.put("viaCityNumbers", object.getViaCityNumbers());
            {
                JSONArray array = null;
                if(object.getProtocolCityInfos() != null) {
                    array = new JSONArray();
                    for(ProtocolCityInfo elem: object.getProtocolCityInfos()) {
                        // Null cities are skipped, so the array can be shorter than the list, and
                        // after parsing its length may differ from viaCityNumbers.
                        if(elem != null) {
                            array.put(ProtocolCityInfo_JsonLubeSerializer.serialize(elem));
                        }
                    }
                }
                if(array != null) {
                    result.put("protocolCityInfos", array);
                }
            }
            result.put("oddNum", object.getOddNum());
            result.put("totalOddDistance", object.getTotalOddDistance());
            // newStrategy is written even while it holds the -100 default, so the parser reads
            // -100 back.
            result.put("newStrategy", object.getNewStrategy());
            {
                JSONArray array = null;
                if(object.getStreetNames() != null) {
                    array = new JSONArray();
                    for(String elem: object.getStreetNames()) {
                        // Unlike cities, street names are appended as they are, null entries
                        // included.
                        array.put(elem);
                    }
                }
                if(array != null) {
                    result.put("streetNames", array);
                }
            }
            return result;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
