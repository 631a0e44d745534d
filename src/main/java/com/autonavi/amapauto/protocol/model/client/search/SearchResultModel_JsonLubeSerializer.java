/*
 * Builds a JSONObject from a SearchResultModel with the five shared keys and poiResult, returning
 * null for a null model. The output keys match those of the FrequentPoisResultModel serializer.
 */
package com.autonavi.amapauto.protocol.model.client.search;

import java.io.Serializable;

import org.json.JSONObject;

public final class SearchResultModel_JsonLubeSerializer implements Serializable {
   public static JSONObject serialize(SearchResultModel model) {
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
            jsonObject_.put("poiResult", model.getPoiResult());
            return jsonObject_;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable unchanged, without declaring or wrapping it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Because generics are erased, this cast checks nothing, and the throwable is thrown as its
      // real type, whether checked or not.
      throw (T) thrown;
   }
}
