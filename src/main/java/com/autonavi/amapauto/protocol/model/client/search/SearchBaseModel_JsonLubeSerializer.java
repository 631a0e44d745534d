/*
 * Writes the twenty-one keys of a SearchBaseModel into a new JSONObject, returning null when the
 * model is null. The same key list opens the output of the AroundSearch and KeyWordSearch
 * serializers. A key changed here must also be changed there for the three outputs to stay
 * aligned.
 */
package com.autonavi.amapauto.protocol.model.client.search;

import java.io.Serializable;

import org.json.JSONObject;

public final class SearchBaseModel_JsonLubeSerializer implements Serializable {
   public static JSONObject serialize(SearchBaseModel model) {
      try {
         if (model == null) {
            return null;
         } else {
            JSONObject jsonObject_ = new JSONObject();
            // packageName through var1 form the envelope that each of these serializers writes
            // first.
            jsonObject_.put("packageName", model.getPackageName());
            jsonObject_.put("clientPackageName", model.getClientPackageName());
            jsonObject_.put("callbackId", model.getCallbackId());
            jsonObject_.put("timeStamp", model.getTimeStamp());
            jsonObject_.put("var1", model.getVar1());
            jsonObject_.put("searchType", model.getSearchType());
            jsonObject_.put("keywords", model.getKeywords());
            jsonObject_.put("mylocLon", model.getMylocLon());
            jsonObject_.put("mylocLat", model.getMylocLat());
            // The key and getter names differ here: maxCount is read from getMaxMount.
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
            return jsonObject_;
         }
      } catch (Throwable thrown) {
         // A checked JSONException from put, like any other throwable, is rethrown as it is;
         // nothing is wrapped or logged.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable unchanged, without declaring or wrapping it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
