/*
 * Writes a ProtocolCityInfo to a JSONObject with the header keys and viaCityName. A null instance
 * yields null.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import lombok.SneakyThrows;

import org.json.JSONObject;

public final class ProtocolCityInfo_JsonLubeSerializer implements Serializable {

    @SneakyThrows
    public static JSONObject serialize(ProtocolCityInfo instance) {
        if (instance == null) {
            return null;
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("packageName", instance.getPackageName());
        jsonObject.put("clientPackageName", instance.getClientPackageName());
        jsonObject.put("callbackId", instance.getCallbackId());
        jsonObject.put("timeStamp", instance.getTimeStamp());
        jsonObject.put("var1", instance.getVar1());

        // A null city name removes the key instead of storing a JSON null, because put with null
        // deletes the mapping.
        jsonObject.put("viaCityName", instance.getViaCityName());
        return jsonObject;
    }
}
