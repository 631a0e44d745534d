/*
 * Builds a FrontTrafficRadioModel from a JSONObject, or returns null for null input. Missing keys
 * keep the new model's current values, because each getter serves as its own fallback.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

public final class FrontTrafficRadioModel_JsonLubeParser implements Serializable {
   public static FrontTrafficRadioModel parse(JSONObject object) {
      if(object == null) {
         return null;
      } else {
         FrontTrafficRadioModel model = new FrontTrafficRadioModel();
         model.setClientPackageName(object.optString("clientPackageName", model.getClientPackageName()));
         model.setPackageName(object.optString("packageName", model.getPackageName()));
         model.setCallbackId(object.optInt("callbackId", model.getCallbackId()));
         model.setTimeStamp(object.optLong("timeStamp", model.getTimeStamp()));
         model.setVar1(object.optString("var1", model.getVar1()));
         model.setFrontTrafficInfo(object.optString("frontTrafficInfo", model.getFrontTrafficInfo()));
         // The value is taken as a plain string. A nested object under "json" comes back as its
         // text and is not parsed further.
         model.setJson(object.optString("json", model.getJson()));
         return model;
      }
   }
}
