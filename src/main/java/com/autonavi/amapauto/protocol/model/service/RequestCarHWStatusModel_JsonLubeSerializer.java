/*
 * Serializes a car hardware status request to JSON: the five common request keys plus type,
 * written as a JSON number. A null request gives null.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

public final class RequestCarHWStatusModel_JsonLubeSerializer implements Serializable {
   public static JSONObject serialize(RequestCarHWStatusModel instance) {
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
            // Because type is a plain int, the key is always present and holds 0 when it was never
            // set. Only null-valued keys can drop out.
            jObject.put("type", instance.getType());
            return jObject;
         }
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
