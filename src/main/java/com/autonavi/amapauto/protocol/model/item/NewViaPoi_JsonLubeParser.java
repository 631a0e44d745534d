/*
 * Builds a NewViaPoi from a JSONObject using the waypoint key names, or returns null when the
 * object is null. Every field, including the base-model header, is read with an opt call whose
 * fallback is the fresh instance's current value. Absent keys therefore keep the defaults: null
 * strings, 0.0 coordinates and 0 status.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import org.json.JSONObject;

public final class NewViaPoi_JsonLubeParser implements Serializable {

    public static NewViaPoi parse(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        NewViaPoi instance = new NewViaPoi();
        instance.setClientPackageName(jsonObject.optString("clientPackageName", instance.getClientPackageName()));
        instance.setPackageName(jsonObject.optString("packageName", instance.getPackageName()));
        instance.setCallbackId(jsonObject.optInt("callbackId", instance.getCallbackId()));
        instance.setTimeStamp(jsonObject.optLong("timeStamp", instance.getTimeStamp()));
        instance.setVar1(jsonObject.optString("var1", instance.getVar1()));

        instance.setMidAddr(jsonObject.optString("midAddr", instance.getMidAddr()));
        // optDouble accepts numbers or numeric strings, so "39.9" becomes 39.9; anything else
        // falls back to 0.0.
        instance.setMidEntryLatitude(jsonObject.optDouble("midEntryLatitude", instance.getMidEntryLatitude()));
        instance.setMidEntryLongitude(jsonObject.optDouble("midEntryLongitude", instance.getMidEntryLongitude()));
        instance.setMidLat(jsonObject.optDouble("midLat", instance.getMidLat()));
        instance.setMidLon(jsonObject.optDouble("midLon", instance.getMidLon()));
        instance.setMidName(jsonObject.optString("midName", instance.getMidName()));
        instance.setMidPOICityName(jsonObject.optString("midPOICityName", instance.getMidPOICityName()));
        instance.setMidPOIDistrictName(jsonObject.optString("midPOIDistrictName", instance.getMidPOIDistrictName()));
        instance.setMidPoiid(jsonObject.optString("midPoiid", instance.getMidPoiid()));
        instance.setMidPOIType(jsonObject.optString("midPOIType", instance.getMidPOIType()));
        // midPOIStatus is read here regardless of any data version; the parcel gates do not apply
        // to JSON.
        instance.setMidPOIStatus(jsonObject.optInt("midPOIStatus", instance.getMidPOIStatus()));

        return instance;
    }
}
