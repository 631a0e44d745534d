/*
 * Builds a DrLocationInfoModel from a JSONObject by reading the shared base fields and then each
 * location field under its exact key name. Every opt call passes the fresh model's own getter
 * value as its fallback. A key that is missing, or that cannot be converted, keeps whatever the
 * no-argument constructor left there instead of failing the parse.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

public final class DrLocationInfoModel_JsonLubeParser implements Serializable {
   public static DrLocationInfoModel parse(JSONObject object) {
      // A null object gives back null, not an empty model, so callers must check the result.
      if(object == null) {
         return null;
      } else {
         DrLocationInfoModel model = new DrLocationInfoModel();
         model.setClientPackageName(object.optString("clientPackageName", model.getClientPackageName()));
         model.setPackageName(object.optString("packageName", model.getPackageName()));
         model.setCallbackId(object.optInt("callbackId", model.getCallbackId()));
         model.setTimeStamp(object.optLong("timeStamp", model.getTimeStamp()));
         model.setVar1(object.optString("var1", model.getVar1()));
         model.setGpgga(object.optString("gpgga", model.getGpgga()));
         model.setGprmc(object.optString("gprmc", model.getGprmc()));
         model.setGpgsv(object.optString("gpgsv", model.getGpgsv()));
         model.setGpgsa(object.optString("gpgsa", model.getGpgsa()));
         model.setGpvtg(object.optString("gpvtg", model.getGpvtg()));
         model.setGpgll(object.optString("gpgll", model.getGpgll()));
         // JSON keys are case-sensitive, so "timestamp" here and "timeStamp" above are read
         // independently into two separate fields.
         model.setTimestamp(object.optLong("timestamp", model.getTimestamp()));
         model.setLat(object.optDouble("lat", model.getLat()));
         model.setNs(object.optString("ns", model.getNs()));
         model.setLon(object.optDouble("lon", model.getLon()));
         model.setEw(object.optString("ew", model.getEw()));
         // course and posAcc are read as doubles and narrowed to float, so any extra precision is
         // dropped. The float fallback widens to double and narrows back unchanged.
         model.setCourse((float)object.optDouble("course", model.getCourse()));
         model.setPosAcc((float)object.optDouble("posAcc", model.getPosAcc()));
         model.setDrStatus(object.optInt("drStatus", model.getDrStatus()));
         model.setMatchLon(object.optDouble("matchLon", model.getMatchLon()));
         model.setMatchLat(object.optDouble("matchLat", model.getMatchLat()));
         return model;
      }
   }
}
