/*
 * Converts a ReportNaviModel into an org.json JSONObject holding the five shared request keys,
 * then naviBroadcastType. A null model returns null rather than an empty object. Anything thrown
 * while reading getters or putting values goes through the private rethrow helper, so a checked
 * JSONException can leave serialize without a throws clause.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class ReportNaviModel_JsonLubeSerializer implements Serializable {
   public static JSONObject serialize(ReportNaviModel model) {
      try {
         if(model == null) {
            return null;
         } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("packageName", model.getPackageName());
            jsonObject.put("clientPackageName", model.getClientPackageName());
            jsonObject.put("callbackId", model.getCallbackId());
            jsonObject.put("timeStamp", model.getTimeStamp());
            jsonObject.put("var1", model.getVar1());
            jsonObject.put("naviBroadcastType", model.getNaviBroadcastType());
            return jsonObject;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
