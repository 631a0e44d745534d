/*
 * Builds a ProtocolRouteInfo from a JSONObject and returns null for a null input. Each scalar
 * setter gets optX with the current getter as its fallback, so a missing key keeps the constructor
 * default; for example, newStrategy stays -100 and timeAuto stays empty. The two list fields are
 * built element by element and set only when their key holds a JSON array.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProtocolRouteInfo_JsonLubeParser implements Serializable {
    public static ProtocolRouteInfo parse(JSONObject object) {
        if(object == null) {
            return null;
        }

        ProtocolRouteInfo result = new ProtocolRouteInfo();
        // These keys are spelled viaPOItime and viaPOIdistance, which matches the serializer but
        // not the field names.
        result.setViaPoiTime(object.optInt("viaPOItime", result.getViaPoiTime()));
        result.setViaPoiDistance(object.optInt("viaPOIdistance", result.getViaPoiDistance()));
        result.setClientPackageName(object.optString("clientPackageName", result.getClientPackageName()));
        result.setPackageName(object.optString("packageName", result.getPackageName()));
        result.setCallbackId(object.optInt("callbackId", result.getCallbackId()));
        result.setTimeStamp(object.optLong("timeStamp", result.getTimeStamp()));
        result.setVar1(object.optString("var1", result.getVar1()));
        result.setVersion(object.optString("version", result.getVersion()));
        result.setMethod(object.optString("method", result.getMethod()));
        result.setRoutePreference(object.optInt("routePreference", result.getRoutePreference()));
        result.setTime(object.optDouble("time", result.getTime()));
        result.setDistance(object.optDouble("distance", result.getDistance()));
        result.setTimeAuto(object.optString("timeAuto", result.getTimeAuto()));
        result.setDistanceAuto(object.optString("distanceAuto", result.getDistanceAuto()));
        result.setTrafficLights(object.optInt("trafficLights", result.getTrafficLights()));
        result.setTolls(object.optInt("tolls", result.getTolls()));
        result.setJson(object.optString("json", result.getJson()));
        result.setTmcSize(object.optInt("tmcSize", result.getTmcSize()));
        result.setTmcSegments(object.optString("tmcSegments", result.getTmcSegments()));
        // viaCityNumbers is read on its own and is never compared with the length of
        // protocolCityInfos.
        result.setViaCityNumbers(object.optInt("viaCityNumbers", result.getViaCityNumbers()));

        // When the key is missing or does not hold an array, protocolCityInfos stays null, while
        // an empty array gives an empty list.
        JSONArray protocolCityInfosArray = object.optJSONArray("protocolCityInfos");
        if(protocolCityInfosArray != null) {
            int protocolCityInfosArrayLength = protocolCityInfosArray.length();
            ArrayList<ProtocolCityInfo> protocolCityInfosResult = new ArrayList<>(protocolCityInfosArrayLength);
            for(int i = 0; i < protocolCityInfosArrayLength; i++) {
                // optJSONObject gives null for an entry that is not an object, and that null is
                // passed to the city parser with the result still added, so the list keeps one
                // slot for each array entry.
                ProtocolCityInfo elem = ProtocolCityInfo_JsonLubeParser.parse(protocolCityInfosArray.optJSONObject(i));
                protocolCityInfosResult.add(elem);
            }
            result.setProtocolCityInfos(protocolCityInfosResult);
        }
        result.setOddNum(object.optInt("oddNum", result.getOddNum()));
        result.setTotalOddDistance(object.optString("totalOddDistance", result.getTotalOddDistance()));
        result.setNewStrategy(object.optInt("newStrategy", result.getNewStrategy()));

        // The same rule applies as for the city list: with no array, streetNames stays null, and
        // each entry is converted with optString.
        JSONArray streetNamesArray = object.optJSONArray("streetNames");
        if(streetNamesArray != null) {
            int streetNamesArrayLength = streetNamesArray.length();
            ArrayList<String> streetNamesResult = new ArrayList<>(streetNamesArrayLength);
            for(int i = 0; i < streetNamesArrayLength; i++) {
                String elem = streetNamesArray.optString(i);
                streetNamesResult.add(elem);
            }
            result.setStreetNames(streetNamesResult);
        }
        return result;
    }
}
