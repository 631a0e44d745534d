/*
 * Turns an AlongTheWaySearchModel into a JSONObject holding the five shared keys, packageName
 * through var1, plus alongSearchType and requestType. A null model gives null rather than an empty
 * object. Exceptions from the getters or from put are rethrown as they are.
 */
package com.autonavi.amapauto.protocol.model.client.search;

import java.io.Serializable;

import org.json.JSONObject;

public final class AlongTheWaySearchModel_JsonLubeSerializer implements Serializable {
   public static JSONObject serialize(AlongTheWaySearchModel model) {
      try {
         if (model == null) {
            return null;
         } else {
            JSONObject jsonObject_ = new JSONObject();
            // If a getter returns null, org.json's put drops the key rather than storing JSON
            // null, so readers must treat a missing key as null.
            jsonObject_.put("packageName", model.getPackageName());
            jsonObject_.put("clientPackageName", model.getClientPackageName());
            jsonObject_.put("callbackId", model.getCallbackId());
            jsonObject_.put("timeStamp", model.getTimeStamp());
            jsonObject_.put("var1", model.getVar1());
            jsonObject_.put("alongSearchType", model.getAlongSearchType());
            jsonObject_.put("requestType", model.getRequestType());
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
