/*
 * Converts an IconRoadInfo into a JSONObject, or returns null for a null input. It writes the
 * shared header fields first, then version, json, road usage and road type, and finally the vector
 * points as a JSON array.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

public final class IconRoadInfo_JsonLubeSerializer implements Serializable {

  @SneakyThrows
  public static JSONObject serialize(IconRoadInfo instance) {
    if (instance == null) {
      return null;
    }

    JSONObject jsonObject = new JSONObject();
    jsonObject.put("packageName", instance.getPackageName());
    jsonObject.put("clientPackageName", instance.getClientPackageName());
    jsonObject.put("callbackId", instance.getCallbackId());
    jsonObject.put("timeStamp", instance.getTimeStamp());
    jsonObject.put("var1", instance.getVar1());

    jsonObject.put("version", instance.getVersion());
    jsonObject.put("json", instance.getJson());
      jsonObject.put("roadUsage", instance.getRoadUsage());
      jsonObject.put("roadType", instance.getRoadType());
    // The key is left out when the points are null. An empty array yields "vectorPoints": [], and
    // points 3 and 5 become [3,5] in the same order.
    if (instance.getVectorPoints() != null) {
      JSONArray vp = new JSONArray();
      for (int v : instance.getVectorPoints()) {
        vp.put(v);
      }
      jsonObject.put("vectorPoints", vp);
    }
    return jsonObject;
  }
}
