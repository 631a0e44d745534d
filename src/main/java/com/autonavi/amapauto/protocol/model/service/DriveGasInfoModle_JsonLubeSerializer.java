/*
 * Writes a DriveGasInfoModle to a JSONObject under the keys its parser reads back, or returns null
 * for a null model. Any throwable raised by put is rethrown unchanged through sneakyRethrow.
 */
package com.autonavi.amapauto.protocol.model.service;

import java.io.Serializable;

import org.json.JSONObject;

public final class DriveGasInfoModle_JsonLubeSerializer implements Serializable {
   public static JSONObject serialize(DriveGasInfoModle modle) {
      try {
         if(modle == null) {
            return null;
         } else {
            JSONObject object = new JSONObject();
            object.put("packageName", modle.getPackageName());
            object.put("clientPackageName", modle.getClientPackageName());
            object.put("callbackId", modle.getCallbackId());
            object.put("timeStamp", modle.getTimeStamp());
            object.put("var1", modle.getVar1());
            object.put("dialogueType", modle.getDialogueType());
            return object;
         }
      } catch (Throwable thrown) {
         throw sneakyRethrow(thrown);
      }
   }

   /**
    * The erased unchecked cast lets a checked exception escape without a throws clause. It never
    * returns, so the caller's throw exists only for the compiler.
    */
   private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
