/*
 * Maps an AroundSearchModel onto a flat JSONObject of twenty-five keys, returning null when the
 * model is null. The first twenty-one keys, up to requestType, are the same keys the
 * SearchBaseModel serializer writes. Location, radius, sortrule and displayID follow them.
 * Failures from a getter or from put propagate unchanged through sneakyThrow.
 */
package com.autonavi.amapauto.protocol.model.client.search;

import java.io.Serializable;

import org.json.JSONObject;

public final class AroundSearchModel_JsonLubeSerializer implements Serializable {
   public static JSONObject serialize(AroundSearchModel model) {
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
            // The key is maxCount while the value comes from getMaxMount. The KeyWordSearch and
            // SearchBase serializers use the same pairing, so a rename of the getter must keep the
            // key text.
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
            // The four keys from here on are specific to this model; everything above matches
            // SearchBaseModel's output key for key.
            jsonObject_.put("location", model.getLocation());
            jsonObject_.put("radius", model.getRadius());
            jsonObject_.put("sortrule", model.getSortrule());
            jsonObject_.put("displayID", model.getDisplayID());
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
