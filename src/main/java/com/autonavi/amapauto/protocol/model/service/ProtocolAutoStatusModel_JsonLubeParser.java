/*
 * Builds a ProtocolAutoStatusModel from a JSONObject, or null for null input, using the fresh
 * model's values as fallbacks for every key.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A Helper class that parses ProtocolAutoStatusModel from a JSONObject.
 */
public final class ProtocolAutoStatusModel_JsonLubeParser implements Serializable {

    public static ProtocolAutoStatusModel parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        ProtocolAutoStatusModel instance = new ProtocolAutoStatusModel();

        instance.setClientPackageName(json.optString("clientPackageName", instance.getClientPackageName()));

        instance.setPackageName(json.optString("packageName", instance.getPackageName()));

        instance.setCallbackId(json.optInt("callbackId", instance.getCallbackId()));

        instance.setTimeStamp(json.optLong("timeStamp", instance.getTimeStamp()));

        instance.setVar1(json.optString("var1", instance.getVar1()));

        // A missing autoStatus or statusDetails keeps the field default of -1. Unlike the parcel
        // path, statusDetails is read with no data version check.
        instance.setAutoStatus(json.optInt("autoStatus", instance.getAutoStatus()));

        instance.setStatusDetails(json.optInt("statusDetails", instance.getStatusDetails()));

        return instance;
    }

}
