/*
 * Builds a JSONObject from a ReqAgroupNotificationModel: the five shared keys, then message,
 * teamNumber, title and type. Null input yields null, and exceptions leave unchanged through
 * rethrow.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class ReqAgroupNotificationModel_JsonLubeSerializer implements Serializable {
   public static JSONObject serialize(ReqAgroupNotificationModel model) {
      try {
         if(model == null) {
            return null;
         } else {
            JSONObject jsonObject = new JSONObject();
            // The shared keys come first here as in the other serializers in this package, each
            // read through a getter on the model.
            jsonObject.put("packageName", model.getPackageName());
            jsonObject.put("clientPackageName", model.getClientPackageName());
            jsonObject.put("callbackId", model.getCallbackId());
            jsonObject.put("timeStamp", model.getTimeStamp());
            jsonObject.put("var1", model.getVar1());
            jsonObject.put("message", model.getMessage());
            jsonObject.put("teamNumber", model.getTeamNumber());
            jsonObject.put("title", model.getTitle());
            jsonObject.put("type", model.getType());
            return jsonObject;
         }
      } catch (Throwable thrown) {
         // A null-valued getter result does not reach this catch; org.json's put simply drops that
         // key.
         throw rethrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
