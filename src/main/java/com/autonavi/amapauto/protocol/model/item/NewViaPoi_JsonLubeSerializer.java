/*
 * Converts a NewViaPoi to a JSONObject, or returns null for a null input. It writes the header
 * fields, then every waypoint field under the keys the parser expects.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import lombok.SneakyThrows;

import org.json.JSONObject;

public final class NewViaPoi_JsonLubeSerializer implements Serializable {

    @SneakyThrows
    public static JSONObject serialize(NewViaPoi instance) {
        if (instance == null) {
            return null;
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("packageName", instance.getPackageName());
        jsonObject.put("clientPackageName", instance.getClientPackageName());
        jsonObject.put("callbackId", instance.getCallbackId());
        jsonObject.put("timeStamp", instance.getTimeStamp());
        jsonObject.put("var1", instance.getVar1());

        // Null strings, such as a missing midPoiid, drop their key because put with null removes
        // it. Numeric fields are written even when 0, so a reader cannot tell an unset value from
        // zero.
        jsonObject.put("midAddr", instance.getMidAddr());
        jsonObject.put("midEntryLatitude", instance.getMidEntryLatitude());
        jsonObject.put("midEntryLongitude", instance.getMidEntryLongitude());
        jsonObject.put("midLat", instance.getMidLat());
        jsonObject.put("midLon", instance.getMidLon());
        jsonObject.put("midName", instance.getMidName());
        jsonObject.put("midPOICityName", instance.getMidPOICityName());
        jsonObject.put("midPOIDistrictName", instance.getMidPOIDistrictName());
        jsonObject.put("midPoiid", instance.getMidPoiid());
        jsonObject.put("midPOIType", instance.getMidPOIType());
        jsonObject.put("midPOIStatus", instance.getMidPOIStatus());

        return jsonObject;
    }
}
