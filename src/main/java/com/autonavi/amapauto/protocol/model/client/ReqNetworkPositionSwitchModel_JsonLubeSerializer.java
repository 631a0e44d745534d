/*
 * Serializes a ReqNetworkPositionSwitchModel into JSON: five shared fields, then
 * autoIsOpenNetworkLocation, written in that order by successive put calls on one new object.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import lombok.SneakyThrows;

import org.json.JSONObject;

public final class ReqNetworkPositionSwitchModel_JsonLubeSerializer implements Serializable {
    @SneakyThrows
    public static JSONObject serialize(ReqNetworkPositionSwitchModel reqNetworkPositionSwitchModel) {
        if (reqNetworkPositionSwitchModel == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        // With org.json, putting a null object value removes the key instead of storing JSON null,
        // so a getter that returns null leaves its key out of the output.
        jsonObject.put("packageName", reqNetworkPositionSwitchModel.getPackageName());
        jsonObject.put("clientPackageName", reqNetworkPositionSwitchModel.getClientPackageName());
        jsonObject.put("callbackId", reqNetworkPositionSwitchModel.getCallbackId());
        jsonObject.put("timeStamp", reqNetworkPositionSwitchModel.getTimeStamp());
        jsonObject.put("var1", reqNetworkPositionSwitchModel.getVar1());
        jsonObject.put("autoIsOpenNetworkLocation", reqNetworkPositionSwitchModel.getAutoIsOpenNetworkLocation());
        return jsonObject;
    }
}
