/*
 * Builds a ProtocolErrorModel from a JSONObject, or returns null for null input.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A Helper class that parses ProtocolErrorModel from a JSONObject.
 */
public final class ProtocolErrorModel_JsonLubeParser implements Serializable {

    public static ProtocolErrorModel parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        // Code 0 skips the table lookup, so parsing starts from an empty message.
        ProtocolErrorModel instance = new ProtocolErrorModel(0);

        instance.setClientPackageName(json.optString("clientPackageName", instance.getClientPackageName()));

        instance.setPackageName(json.optString("packageName", instance.getPackageName()));

        instance.setCallbackId(json.optInt("callbackId", instance.getCallbackId()));

        instance.setTimeStamp(json.optLong("timeStamp", instance.getTimeStamp()));

        instance.setVar1(json.optString("var1", instance.getVar1()));

        // Order matters here. For {"errorCode":5} with no errorMessage key, setErrorCode looks up
        // the table text and the next line keeps it as the fallback; an errorMessage key replaces
        // it.
        instance.setErrorCode(json.optInt("errorCode", instance.getErrorCode()));

        instance.setErrorMessage(json.optString("errorMessage", instance.getErrorMessage()));

        return instance;
    }

}
