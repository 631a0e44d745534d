/*
 * Writes a FrontTrafficRadioModel to a JSONObject under the keys its parser reads, or returns null
 * for a null model. Errors from put are rethrown unchanged through sneakyRethrow.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

public final class FrontTrafficRadioModel_JsonLubeSerializer implements Serializable {
   public static JSONObject serialize(FrontTrafficRadioModel model) {
      try {
         if(model == null) {
            return null;
         } else {
            JSONObject object = new JSONObject();
            object.put("packageName", model.getPackageName());
            object.put("clientPackageName", model.getClientPackageName());
            object.put("callbackId", model.getCallbackId());
            object.put("timeStamp", model.getTimeStamp());
            object.put("var1", model.getVar1());
            // A null string drops its key, so on parsing that field falls back to the new model's
            // value.
            object.put("frontTrafficInfo", model.getFrontTrafficInfo());
            object.put("json", model.getJson());
            return object;
         }
      } catch (Throwable thrown) {
         throw sneakyRethrow(thrown);
      }
   }

   /**
    * The erased unchecked cast lets any throwable escape unwrapped. The method never returns
    * normally.
    */
   private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
