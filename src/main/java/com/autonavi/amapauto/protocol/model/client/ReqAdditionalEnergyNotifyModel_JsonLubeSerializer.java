/*
 * Converts a ReqAdditionalEnergyNotifyModel to JSON: the five shared keys, then
 * additioncomsupType, costLoadpwrconsump and energyUnit. A null model returns null, and any
 * throwable is rethrown unchanged through rethrow.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class ReqAdditionalEnergyNotifyModel_JsonLubeSerializer implements Serializable {
   public static JSONObject serialize(ReqAdditionalEnergyNotifyModel model) {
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
            // These key spellings match the getter names letter for letter, casing included; code
            // reading this JSON must look them up with the same spelling.
            jsonObject.put("additioncomsupType", model.getAdditioncomsupType());
            jsonObject.put("costLoadpwrconsump", model.getCostLoadpwrconsump());
            jsonObject.put("energyUnit", model.getEnergyUnit());
            return jsonObject;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Erasure makes this cast a no-op, so no ClassCastException can replace the original
      // throwable.
      throw (T) thrown;
   }
}
