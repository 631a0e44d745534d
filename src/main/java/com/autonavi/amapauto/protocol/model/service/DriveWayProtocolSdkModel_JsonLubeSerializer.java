/*
 * Writes a DriveWayProtocolSdkModel to a JSONObject with the keys its parser reads, nesting each
 * lane through TrafficLaneInfo_JsonLubeSerializer. Throwables are rethrown unchanged via
 * sneakyRethrow.
 */
package com.autonavi.amapauto.protocol.model.service;

import com.autonavi.amapauto.protocol.model.item.TrafficLaneInfo;
import com.autonavi.amapauto.protocol.model.item.TrafficLaneInfo_JsonLubeSerializer;

import java.io.Serializable;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DriveWayProtocolSdkModel_JsonLubeSerializer implements Serializable {
   public static JSONObject serialize(DriveWayProtocolSdkModel model) {
      try {
         if(model == null) {
            return null;
         } else {
            JSONObject object = new JSONObject();
            object.put("packageName", model.getPackageName());
            object.put("clientPackageName", model.getClientPackageName());
            object.put("callbackId", model.getCallbackId());
            object.put("timeStamp", model.getTimeStamp());
            object.put("var1", model.getVar1());
            object.put("trafficLaneEnabled", model.isTrafficLaneEnabled());
            object.put("trafficLaneSize", model.getTrafficLaneSize());
            // A null list omits the "trafficLaneInfos" key entirely, and the parser then leaves
            // the list unset.
            if(model.getTrafficLaneInfos() != null) {
               JSONArray array = new JSONArray();
               Iterator<TrafficLaneInfo> iterator = model.getTrafficLaneInfos().iterator();

               while(iterator.hasNext()) {
                  TrafficLaneInfo info = iterator.next();
                  // Null lanes are skipped, so the array can be shorter than both the list and
                  // trafficLaneSize. For example, a list [a, null, b] gives an array of two
                  // objects.
                  if(info != null) {
                     JSONObject item = TrafficLaneInfo_JsonLubeSerializer.serialize(info);
                     array.put(item);
                  }
               }

               object.put("trafficLaneInfos", array);
            }

            return object;
         }
      } catch (Throwable thrown) {
         throw sneakyRethrow(thrown);
      }
   }

   /**
    * The erased cast rethrows any throwable, checked or not, without wrapping. The caller's throw
    * is only there for the compiler.
    */
   private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
