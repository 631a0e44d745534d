/*
 * Builds a ProtocolCityInfo from a JSONObject, or returns null for a null object. Each key falls
 * back to the fresh instance's value when it is missing.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import org.json.JSONObject;

public final class ProtocolCityInfo_JsonLubeParser implements Serializable {

    public static ProtocolCityInfo parse(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        ProtocolCityInfo instance = new ProtocolCityInfo();
        instance.setClientPackageName(jsonObject.optString("clientPackageName", instance.getClientPackageName()));
        instance.setPackageName(jsonObject.optString("packageName", instance.getPackageName()));
        instance.setCallbackId(jsonObject.optInt("callbackId", instance.getCallbackId()));
        instance.setTimeStamp(jsonObject.optLong("timeStamp", instance.getTimeStamp()));
        instance.setVar1(jsonObject.optString("var1", instance.getVar1()));
        // An absent viaCityName leaves the name null, the field's default, rather than an empty
        // string.
        instance.setViaCityName(jsonObject.optString("viaCityName", instance.getViaCityName()));
        return instance;
    }
}
