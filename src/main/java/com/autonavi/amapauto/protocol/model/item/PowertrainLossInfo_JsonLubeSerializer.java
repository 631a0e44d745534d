/*
 * Serializes a PowertrainLossInfo into a JSONObject: the shared header fields, then power demand
 * and cost value. A null input gives null.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import lombok.SneakyThrows;

import org.json.JSONObject;

public final class PowertrainLossInfo_JsonLubeSerializer implements Serializable {

  @SneakyThrows
  public static JSONObject serialize(PowertrainLossInfo instance) {
    if (instance == null) {
      return null;
    }

    JSONObject jsonObject = new JSONObject();
    jsonObject.put("packageName", instance.getPackageName());
    jsonObject.put("clientPackageName", instance.getClientPackageName());
    jsonObject.put("callbackId", instance.getCallbackId());
    jsonObject.put("timeStamp", instance.getTimeStamp());
    jsonObject.put("var1", instance.getVar1());

    // The JSON key is "powerDemand" with a capital D, though the getter is spelled getPowerdemand;
    // readers must use that key.
    jsonObject.put("powerDemand", instance.getPowerdemand());
    jsonObject.put("costValue", instance.getCostValue());
    return jsonObject;
  }
}
