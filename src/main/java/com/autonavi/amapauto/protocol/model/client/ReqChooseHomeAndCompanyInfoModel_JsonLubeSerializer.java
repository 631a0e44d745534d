/*
 * Converts a ReqChooseHomeAndCompanyInfoModel into a JSONObject: the five shared keys, then
 * isCancel and isStartNavi. A null model yields null, and failures go out unchanged through
 * rethrow.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class ReqChooseHomeAndCompanyInfoModel_JsonLubeSerializer implements Serializable {
   public static JSONObject serialize(ReqChooseHomeAndCompanyInfoModel model) {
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
            // The keys keep the is prefix of their getters, so a reader must ask for isCancel, not
            // cancel.
            jsonObject.put("isCancel", model.getIsCancel());
            jsonObject.put("isStartNavi", model.getIsStartNavi());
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
