/*
 * Turns a DrLocationInfoModel into a JSONObject using the same keys its parser reads, so
 * serializing and then parsing restores each field. Checked JSONExceptions from put are neither
 * declared nor wrapped; sneakyRethrow passes them on unchanged.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

public final class DrLocationInfoModel_JsonLubeSerializer implements Serializable {
   public static JSONObject serialize(DrLocationInfoModel model) {
      try {
         if(model == null) {
            return null;
         } else {
            JSONObject object = new JSONObject();
            // A null string value removes the key rather than storing JSON null, so that key is
            // simply absent from the output.
            object.put("packageName", model.getPackageName());
            object.put("clientPackageName", model.getClientPackageName());
            object.put("callbackId", model.getCallbackId());
            object.put("timeStamp", model.getTimeStamp());
            object.put("var1", model.getVar1());
            object.put("gpgga", model.getGpgga());
            object.put("gprmc", model.getGprmc());
            object.put("gpgsv", model.getGpgsv());
            object.put("gpgsa", model.getGpgsa());
            object.put("gpvtg", model.getGpvtg());
            object.put("gpgll", model.getGpgll());
            object.put("timestamp", model.getTimestamp());
            // put with a double throws JSONException for NaN or infinite values. A NaN lat, lon,
            // course, posAcc, matchLon or matchLat therefore ends the whole call.
            object.put("lat", model.getLat());
            object.put("ns", model.getNs());
            object.put("lon", model.getLon());
            object.put("ew", model.getEw());
            object.put("course", model.getCourse());
            object.put("posAcc", model.getPosAcc());
            object.put("drStatus", model.getDrStatus());
            object.put("matchLon", model.getMatchLon());
            object.put("matchLat", model.getMatchLat());
            return object;
         }
      } catch (Throwable thrown) {
         throw sneakyRethrow(thrown);
      }
   }

   /**
    * The cast to T is unchecked and erased, and T is inferred as RuntimeException at the call
    * site, so the original throwable escapes as-is without a throws clause. The method never
    * returns normally; the caller's throw only satisfies the compiler.
    */
   private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
