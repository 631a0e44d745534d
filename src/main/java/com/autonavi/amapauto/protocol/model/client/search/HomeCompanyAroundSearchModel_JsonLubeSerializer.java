/*
 * Converts a HomeCompanyAroundSearchModel into a JSONObject with the five shared keys followed by
 * radius, sortrule, searchCenter, keyWord and maxCount; a null model yields null. Any throwable
 * from the getters or from put escapes unchanged through sneakyThrow, so callers see the exception
 * exactly as it was thrown.
 */
package com.autonavi.amapauto.protocol.model.client.search;

import java.io.Serializable;

import org.json.JSONObject;

public final class HomeCompanyAroundSearchModel_JsonLubeSerializer implements Serializable {
   public static JSONObject serialize(HomeCompanyAroundSearchModel model) {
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
            jsonObject_.put("radius", model.getRadius());
            jsonObject_.put("sortrule", model.getSortrule());
            jsonObject_.put("searchCenter", model.getSearchCenter());
            // The key here is keyWord, singular with a capital W, while the other search
            // serializers write keywords, so receivers must read this exact spelling.
            jsonObject_.put("keyWord", model.getKeyWord());
            jsonObject_.put("maxCount", model.getMaxCount());
            return jsonObject_;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable unchanged, without declaring or wrapping it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
