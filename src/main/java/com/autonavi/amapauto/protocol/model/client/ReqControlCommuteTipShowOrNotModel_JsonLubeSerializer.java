/*
 * Turns a ReqControlCommuteTipShowOrNotModel into a JSONObject with the five shared keys plus
 * operationType. A null model returns null, and exceptions leave unchanged through rethrow.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class ReqControlCommuteTipShowOrNotModel_JsonLubeSerializer implements Serializable {
   public static JSONObject serialize(ReqControlCommuteTipShowOrNotModel model) {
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
            // The key name is the same as in other serializers here, so only the model type tells
            // these operationType values apart.
            jsonObject.put("operationType", model.getOperationType());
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
