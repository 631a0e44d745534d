/*
 * Builds a DriveWayProtocolSdkModel from a JSONObject. Scalar fields fall back to the new model's
 * values when missing. The lane list is rebuilt element by element through
 * TrafficLaneInfo_JsonLubeParser.
 */
package com.autonavi.amapauto.protocol.model.service;

import com.autonavi.amapauto.protocol.model.item.TrafficLaneInfo;
import com.autonavi.amapauto.protocol.model.item.TrafficLaneInfo_JsonLubeParser;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DriveWayProtocolSdkModel_JsonLubeParser implements Serializable {
   public static DriveWayProtocolSdkModel parse(JSONObject object) {
      if(object == null) {
         return null;
      } else {
         DriveWayProtocolSdkModel model = new DriveWayProtocolSdkModel();
         model.setClientPackageName(object.optString("clientPackageName", model.getClientPackageName()));
         model.setPackageName(object.optString("packageName", model.getPackageName()));
         model.setCallbackId(object.optInt("callbackId", model.getCallbackId()));
         model.setTimeStamp(object.optLong("timeStamp", model.getTimeStamp()));
         model.setVar1(object.optString("var1", model.getVar1()));
         model.setTrafficLaneEnabled(object.optBoolean("trafficLaneEnabled", model.isTrafficLaneEnabled()));
         // The size is taken from the JSON value as given, not from the array's length.
         model.setTrafficLaneSize(object.optInt("trafficLaneSize", model.getTrafficLaneSize()));
         // optJSONArray returns null when the key is absent or holds a non-array value, and then
         // the list is left as the constructor set it.
         JSONArray array = object.optJSONArray("trafficLaneInfos");
         if(array != null) {
            int length = array.length();
            ArrayList<TrafficLaneInfo> list = new ArrayList<>(length);

            for(int i = 0; i < length; ++i) {
               // A slot that is not a JSON object yields a null item, which is still passed on,
               // and the result is added. The list therefore keeps one entry per array slot: three
               // slots give three entries.
               JSONObject item = array.optJSONObject(i);
               TrafficLaneInfo info = TrafficLaneInfo_JsonLubeParser.parse(item);
               list.add(info);
            }

            model.setTrafficLaneInfos(list);
         }

         return model;
      }
   }
}
