/*
 * Turns a ParkInfoModel into a JSONObject holding the base keys, dialogueType, count and a
 * protocolParkInfos array of objects built by ProtocolParkInfo_JsonLubeSerializer. A null model
 * gives null, and exceptions pass out unwrapped through rethrow$.
 */
package com.autonavi.amapauto.protocol.model.service;

import com.autonavi.amapauto.protocol.model.item.ProtocolParkInfo;
import com.autonavi.amapauto.protocol.model.item.ProtocolParkInfo_JsonLubeSerializer;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A Helper class that serializes ParkInfoModel to a JSONObject.
 */
public final class ParkInfoModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(ParkInfoModel instance) {
        try {
            if (instance == null) {
                return null;
            }
            JSONObject json = new JSONObject();

            json.put("packageName", instance.getPackageName());

            json.put("clientPackageName", instance.getClientPackageName());

            json.put("callbackId", instance.getCallbackId());

            json.put("timeStamp", instance.getTimeStamp());

            json.put("var1", instance.getVar1());

            json.put("dialogueType", instance.getDialogueType());

            json.put("count", instance.getCount());

            // A null list leaves the key out entirely, and the parser treats that as absent rather
            // than as an empty list.
            if (instance.getProtocolParkInfos() != null) {
                JSONArray protocolParkInfosArray = new JSONArray();
                for (ProtocolParkInfo protocolParkInfosItem : instance.getProtocolParkInfos()) {
                    // Null elements are skipped, so the array can be shorter than the list: [a,
                    // null, b] becomes a two-element array, while count is written unchanged.
                    if (protocolParkInfosItem != null) {
                        JSONObject item = ProtocolParkInfo_JsonLubeSerializer.serialize(protocolParkInfosItem);
                        protocolParkInfosArray.put(item);
                    }
                }
                json.put("protocolParkInfos", protocolParkInfosArray);
            }
            return json;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked cast to T lets checked exceptions such as JSONException leave serialize
     * without being wrapped or declared.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
