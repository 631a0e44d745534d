/*
 * Flattens a send-to-car request into a JSONObject. It holds the five common request fields plus
 * poiid, dlat, dlon, poitype, send2carData, address, phone, distance and poiName, all as top-level
 * keys. A null request gives null.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

public final class ReqSend2carInfoModel_JsonLubeSerializer implements Serializable {
   public static JSONObject serialize(ReqSend2carInfoModel instance) {
      try {
         if (null == instance) {
            return null;
         } else {
            JSONObject jObject = new JSONObject();
            // Keys whose getter returns null are left out, because JSONObject.put with a null
            // value removes the key instead of storing JSON null.
            jObject.put("packageName", instance.getPackageName());
            jObject.put("clientPackageName", instance.getClientPackageName());
            jObject.put("callbackId", instance.getCallbackId());
            jObject.put("timeStamp", instance.getTimeStamp());
            jObject.put("var1", instance.getVar1());
            jObject.put("poiid", instance.getPoiid());
            jObject.put("dlat", instance.getDlat());
            jObject.put("dlon", instance.getDlon());
            jObject.put("poitype", instance.getPoitype());
            jObject.put("send2carData", instance.getSend2carData());
            jObject.put("address", instance.getAddress());
            jObject.put("phone", instance.getPhone());
            jObject.put("distance", instance.getDistance());
            jObject.put("poiName", instance.getPoiName());
            return jObject;
         }
      } catch (Throwable throwable) {
         // Any throwable from a getter or from put, including a checked JSONException, leaves here
         // unchanged and is not wrapped.
         throw rethrow(throwable);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
