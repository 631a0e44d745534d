/*
 * Builds a RequestRouteResultModel from a JSONObject, the reverse of its serializer. It starts
 * from a fresh model and, for each key, passes the model's current value as the fallback, so
 * absent keys keep the constructor defaults. Route entries come from the protocolRouteInfos array,
 * and each is parsed by ProtocolRouteInfo_JsonLubeParser. Null input gives null.
 */
package com.autonavi.amapauto.protocol.model.service;

import com.autonavi.amapauto.protocol.model.item.ProtocolRouteInfo;
import com.autonavi.amapauto.protocol.model.item.ProtocolRouteInfo_JsonLubeParser;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RequestRouteResultModel_JsonLubeParser implements Serializable {
   public static RequestRouteResultModel parse(JSONObject jObject) {
      if (null == jObject) {
         return null;
      } else {
         RequestRouteResultModel instance = new RequestRouteResultModel();
         // Example: JSON without clientPackageName leaves that field at whatever
         // getClientPackageName() returned on the fresh model.
         instance.setClientPackageName(jObject.optString("clientPackageName", instance.getClientPackageName()));
         instance.setPackageName(jObject.optString("packageName", instance.getPackageName()));
         instance.setCallbackId(jObject.optInt("callbackId", instance.getCallbackId()));
         instance.setTimeStamp(jObject.optLong("timeStamp", instance.getTimeStamp()));
         instance.setVar1(jObject.optString("var1", instance.getVar1()));
         instance.setCount(jObject.optInt("count", instance.getCount()));
         instance.setJson(jObject.optString("json", instance.getJson()));
         // The key is protocolRouteInfos, not routeInfos. When it is missing or not an array,
         // routeInfos stays unset.
         JSONArray routeInfos = jObject.optJSONArray("protocolRouteInfos");
         if (null != routeInfos) {
            int size = routeInfos.length();
            ArrayList<ProtocolRouteInfo> listrouteInfos = new ArrayList<>(size);

            for(int i = 0; i < size; ++i) {
               // optJSONObject gives null for an entry that is not an object, and that null is
               // passed on to the item parser. Every result is added, so the list size always
               // equals the array length.
               JSONObject subJobject = routeInfos.optJSONObject(i);
               ProtocolRouteInfo element = ProtocolRouteInfo_JsonLubeParser.parse(subJobject);
               listrouteInfos.add(element);
            }

            instance.setRouteInfos(listrouteInfos);
         }

         instance.setFromPoiName(jObject.optString("fromPoiName", instance.getFromPoiName()));
         instance.setFromPoiAddr(jObject.optString("fromPoiAddr", instance.getFromPoiAddr()));
         instance.setFromPoiLongitude(jObject.optDouble("fromPoiLongitude", instance.getFromPoiLongitude()));
         instance.setFromPoiLatitude(jObject.optDouble("fromPoiLatitude", instance.getFromPoiLatitude()));
         instance.setMidPoisNum(jObject.optInt("midPoisNum", instance.getMidPoisNum()));
         instance.setMidPoiArray(jObject.optString("midPoiArray", instance.getMidPoiArray()));
         instance.setToPoiName(jObject.optString("toPoiName", instance.getToPoiName()));
         instance.setToPoiAddr(jObject.optString("toPoiAddr", instance.getToPoiAddr()));
         instance.setToPoiLongitude(jObject.optDouble("toPoiLongitude", instance.getToPoiLongitude()));
         instance.setToPoiLatitude(jObject.optDouble("toPoiLatitude", instance.getToPoiLatitude()));
         return instance;
      }
   }
}
