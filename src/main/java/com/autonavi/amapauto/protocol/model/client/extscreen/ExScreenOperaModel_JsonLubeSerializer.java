/*
 * Converts an ExScreenOperaModel into an org.json JSONObject by copying each getter's value under
 * a fixed key, and returns null for a null model. Any exception raised while the object is built
 * leaves through sneakyThrow unchanged and undeclared. That includes the checked JSONException
 * that put declares.
 */
package com.autonavi.amapauto.protocol.model.client.extscreen;

import java.io.Serializable;

import org.json.JSONObject;

public final class ExScreenOperaModel_JsonLubeSerializer implements Serializable {
   public static JSONObject serialize(ExScreenOperaModel model) {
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
            jsonObject_.put("operateType", model.getOperateType());
            jsonObject_.put("screenWindow", model.getScreenWindow());
            jsonObject_.put("screenMode", model.getScreenMode());
            return jsonObject_;
         }
      } catch (Throwable thrown) {
         // The throw keyword is here only for the compiler: sneakyThrow never returns, so this
         // statement ends the method on every path.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable unchanged, without declaring or wrapping it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
