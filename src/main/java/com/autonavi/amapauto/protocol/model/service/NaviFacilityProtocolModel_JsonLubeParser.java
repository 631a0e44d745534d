/*
 * Builds a NaviFacilityProtocolModel from a JSONObject and returns null for a null object. Each
 * key is read with the value already in the fresh model as its fallback, so a missing or
 * non-convertible key leaves the constructor default. For example, JSON without safedrivingType
 * keeps the int default of 0.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A Helper class that parses NaviFacilityProtocolModel from a JSONObject.
 */
public final class NaviFacilityProtocolModel_JsonLubeParser implements Serializable {

    public static NaviFacilityProtocolModel parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        NaviFacilityProtocolModel instance = new NaviFacilityProtocolModel();

        instance.setClientPackageName(json.optString("clientPackageName", instance.getClientPackageName()));

        instance.setPackageName(json.optString("packageName", instance.getPackageName()));

        instance.setCallbackId(json.optInt("callbackId", instance.getCallbackId()));

        instance.setTimeStamp(json.optLong("timeStamp", instance.getTimeStamp()));

        instance.setVar1(json.optString("var1", instance.getVar1()));

        instance.setSafedrivingDisplayEnabled(json.optBoolean("safedrivingDisplayEnabled", instance.getSafedrivingDisplayEnabled()));

        instance.setSafedrivingType(json.optInt("safedrivingType", instance.getSafedrivingType()));

        return instance;
    }

}
