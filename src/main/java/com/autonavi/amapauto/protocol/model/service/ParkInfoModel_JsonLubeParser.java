/*
 * Builds a ParkInfoModel from a JSONObject and returns null for a null object. The base keys,
 * dialogueType and count are copied with the fresh model's values as fallbacks. The
 * protocolParkInfos array is then parsed element by element through
 * ProtocolParkInfo_JsonLubeParser.
 */
package com.autonavi.amapauto.protocol.model.service;

import com.autonavi.amapauto.protocol.model.item.ProtocolParkInfo;
import com.autonavi.amapauto.protocol.model.item.ProtocolParkInfo_JsonLubeParser;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A Helper class that parses ParkInfoModel from a JSONObject.
 */
public final class ParkInfoModel_JsonLubeParser implements Serializable {

    public static ParkInfoModel parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        ParkInfoModel instance = new ParkInfoModel();

        instance.setClientPackageName(json.optString("clientPackageName", instance.getClientPackageName()));

        instance.setPackageName(json.optString("packageName", instance.getPackageName()));

        instance.setCallbackId(json.optInt("callbackId", instance.getCallbackId()));

        instance.setTimeStamp(json.optLong("timeStamp", instance.getTimeStamp()));

        instance.setVar1(json.optString("var1", instance.getVar1()));

        instance.setDialogueType(json.optInt("dialogueType", instance.getDialogueType()));

        // count is taken as given and is never checked against the length of protocolParkInfos.
        instance.setCount(json.optInt("count", instance.getCount()));

        // When the key is missing or is not an array, the setter is not called and the list stays
        // whatever the new model holds.
        JSONArray protocolParkInfosJSONArray = json.optJSONArray("protocolParkInfos");
        if (protocolParkInfosJSONArray != null) {
            ArrayList<ProtocolParkInfo> protocolParkInfos = new ArrayList<ProtocolParkInfo>(protocolParkInfosJSONArray.length());
            for (int i = 0; i < protocolParkInfosJSONArray.length(); i++) {
                // A non-object element yields null here, and the item parser's result for it is
                // still added. The list therefore has one entry per array slot: a three-element
                // array with a number in the middle gives a three-entry list.
                JSONObject item = protocolParkInfosJSONArray.optJSONObject(i);
                ProtocolParkInfo parsedItem = ProtocolParkInfo_JsonLubeParser.parse(item);
                protocolParkInfos.add(parsedItem);
            }
            instance.setProtocolParkInfos(protocolParkInfos);
        }
        return instance;
    }

}
