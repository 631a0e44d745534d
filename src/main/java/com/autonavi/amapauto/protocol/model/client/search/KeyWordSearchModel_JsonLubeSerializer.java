/*
 * Flattens a KeyWordSearchModel into a JSONObject of twenty-four keys, or returns null for a null
 * model. The first twenty-one keys are exactly those of the SearchBaseModel serializer, and city,
 * sortrule and isRecommend are appended. Exceptions thrown by getters or by put reach the caller
 * unchanged through sneakyThrow.
 */
package com.autonavi.amapauto.protocol.model.client.search;

import java.io.Serializable;

import org.json.JSONObject;

public final class KeyWordSearchModel_JsonLubeSerializer implements Serializable {
   public static JSONObject serialize(KeyWordSearchModel model) {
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
            jsonObject_.put("searchType", model.getSearchType());
            jsonObject_.put("keywords", model.getKeywords());
            jsonObject_.put("mylocLon", model.getMylocLon());
            jsonObject_.put("mylocLat", model.getMylocLat());
            // maxCount is filled from getMaxMount, as in the other search serializers that share
            // these keys.
            jsonObject_.put("maxCount", model.getMaxMount());
            jsonObject_.put("dev", model.getDev());
            jsonObject_.put("needClassify", model.getNeedClassify());
            jsonObject_.put("needSort", model.getNeedSort());
            jsonObject_.put("needRange", model.getNeedRange());
            jsonObject_.put("needCharge", model.getNeedCharge());
            jsonObject_.put("needChildPoi", model.getNeedChildPoi());
            jsonObject_.put("classify", model.getClassify());
            jsonObject_.put("sort", model.getSort());
            jsonObject_.put("range", model.getRange());
            jsonObject_.put("charge", model.getCharge());
            jsonObject_.put("requestType", model.getRequestType());
            // The three keys from here on are specific to this model; sortrule also appears in the
            // AroundSearch and HomeCompanyAroundSearch output.
            jsonObject_.put("city", model.getCity());
            jsonObject_.put("sortrule", model.getSortrule());
            jsonObject_.put("isRecommend", model.getIsRecommend());
            return jsonObject_;
         }
      } catch (Throwable thrown) {
         // sneakyThrow never returns normally; the throw keyword only lets the compiler see that
         // this path ends.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable unchanged, without declaring or wrapping it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
