/*
 * Builds a JSONObject from an ExScreenRenderModel, or returns null for a null model. It writes the
 * same five leading keys, screenWindow and screenMode as the ExScreenOperaModel serializer, with
 * screenStatus in place of operateType.
 */
package com.autonavi.amapauto.protocol.model.client.extscreen;

import java.io.Serializable;

import org.json.JSONObject;

public final class ExScreenRenderModel_JsonLubeSerializer implements Serializable {
   public static JSONObject serialize(ExScreenRenderModel model) {
      try {
         if (model == null) {
            return null;
         } else {
            JSONObject jsonObject_ = new JSONObject();
            jsonObject_.put("packageName", model.getPackageName());
            jsonObject_.put("clientPackageName", model.getClientPackageName());
            jsonObject_.put("callbackId", model.getCallbackId());
            jsonObject_.put("timeStamp", model.getTimeStamp());
            jsonObject_.put("var1", model.getVar1());
            jsonObject_.put("screenWindow", model.getScreenWindow());
            jsonObject_.put("screenMode", model.getScreenMode());
            jsonObject_.put("screenStatus", model.getScreenStatus());
            return jsonObject_;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable unchanged, without declaring or wrapping it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so it never fails. At the call site T is inferred as
      // an unchecked type, which is why serialize needs no throws clause.
      throw (T) thrown;
   }
}
