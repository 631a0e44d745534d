/*
 * Fills a new ResponseHomeCompany from a JSONObject, using each field's current value as the
 * fallback so that missing keys keep their defaults. Null input gives null. When the tmcSegments
 * array is present, it is parsed entry by entry with RouteTMCSegment_JsonLubeParser.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResponseHomeCompany_JsonLubeParser implements Serializable {
   public static ResponseHomeCompany parse(JSONObject jObject) {
      if (null == jObject) {
         return null;
      } else {
         ResponseHomeCompany instance = new ResponseHomeCompany();
         instance.setClientPackageName(jObject.optString("clientPackageName", instance.getClientPackageName()));
         instance.setPackageName(jObject.optString("packageName", instance.getPackageName()));
         instance.setCallbackId(jObject.optInt("callbackId", instance.getCallbackId()));
         instance.setTimeStamp(jObject.optLong("timeStamp", instance.getTimeStamp()));
         instance.setVar1(jObject.optString("var1", instance.getVar1()));
         instance.setStrEta(jObject.optString("strEta", instance.getStrEta()));
         // Key names differ from field names here and below: isTop, isPrediction, and the
         // lowercase totaldistance and mainroadinfo.
         instance.setTop(jObject.optBoolean("isTop", instance.isTop()));
         instance.setType(jObject.optInt("type", instance.getType()));
         instance.setPrediction(jObject.optBoolean("isPrediction", instance.isPrediction()));
         // eta is read as a double and narrowed to float, so a value such as 0.1 comes back as the
         // nearest float.
         instance.setEta((float)jObject.optDouble("eta", instance.getEta()));
         instance.setSize(jObject.optInt("size", instance.getSize()));
         instance.setTotalDistance(jObject.optInt("totaldistance", instance.getTotalDistance()));
         instance.setMainRoadInfo(jObject.optString("mainroadinfo", instance.getMainRoadInfo()));
         JSONArray tmcSegments = jObject.optJSONArray("tmcSegments");
         if (null != tmcSegments) {
            int size = tmcSegments.length();
            RouteTMCSegment[] arraytmcSegments = new RouteTMCSegment[size];

            for(int i = 0; i < size; ++i) {
               JSONObject subJobject = tmcSegments.optJSONObject(i);
               // Entries are stored by index with no null check, so the array length always equals
               // the JSON array length.
               arraytmcSegments[i] = RouteTMCSegment_JsonLubeParser.parse(subJobject);
            }

            instance.setTmcSegments(arraytmcSegments);
         }

         return instance;
      }
   }
}
