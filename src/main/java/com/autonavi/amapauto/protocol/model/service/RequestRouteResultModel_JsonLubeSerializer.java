/*
 * Converts a RequestRouteResultModel into a JSONObject. It writes the five common request fields,
 * count and json, then the route list under protocolRouteInfos, then the start, via-point and
 * destination POI fields. Each route entry is delegated to ProtocolRouteInfo_JsonLubeSerializer,
 * and the output uses the same key names RequestRouteResultModel_JsonLubeParser reads.
 */
package com.autonavi.amapauto.protocol.model.service;

import com.autonavi.amapauto.protocol.model.item.ProtocolRouteInfo;
import com.autonavi.amapauto.protocol.model.item.ProtocolRouteInfo_JsonLubeSerializer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RequestRouteResultModel_JsonLubeSerializer implements Serializable {
   public static JSONObject serialize(RequestRouteResultModel instance) {
      try {
         if (null == instance) {
            return null;
         } else {
            JSONObject jObject = new JSONObject();
            jObject.put("packageName", instance.getPackageName());
            jObject.put("clientPackageName", instance.getClientPackageName());
            jObject.put("callbackId", instance.getCallbackId());
            jObject.put("timeStamp", instance.getTimeStamp());
            jObject.put("var1", instance.getVar1());
            jObject.put("count", instance.getCount());
            jObject.put("json", instance.getJson());
            // A null list leaves protocolRouteInfos out entirely, while an empty list writes an
            // empty array.
            if (null != instance.getRouteInfos()) {
               JSONArray jArray = new JSONArray();
               ArrayList<ProtocolRouteInfo> routeInfos = instance.getRouteInfos();
               Iterator<ProtocolRouteInfo> iterator = routeInfos.iterator();

               while(iterator.hasNext()) {
                  ProtocolRouteInfo element = iterator.next();
                  // Null entries are skipped, so a list of a, null, b becomes a two-element array
                  // and the later indexes shift down by one.
                  if (null != element) {
                     JSONObject subJobject = ProtocolRouteInfo_JsonLubeSerializer.serialize(element);
                     jArray.put(subJobject);
                  }
               }

               jObject.put("protocolRouteInfos", jArray);
            }

            jObject.put("fromPoiName", instance.getFromPoiName());
            jObject.put("fromPoiAddr", instance.getFromPoiAddr());
            // put with a double throws JSONException for NaN or infinite values, and that
            // exception leaves through rethrow unchecked.
            jObject.put("fromPoiLongitude", instance.getFromPoiLongitude());
            jObject.put("fromPoiLatitude", instance.getFromPoiLatitude());
            jObject.put("midPoisNum", instance.getMidPoisNum());
            jObject.put("midPoiArray", instance.getMidPoiArray());
            jObject.put("toPoiName", instance.getToPoiName());
            jObject.put("toPoiAddr", instance.getToPoiAddr());
            jObject.put("toPoiLongitude", instance.getToPoiLongitude());
            jObject.put("toPoiLatitude", instance.getToPoiLatitude());
            return jObject;
         }
      } catch (Throwable throwable) {
         // The caller receives the original throwable, not a wrapper.
         throw rethrow(throwable);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
