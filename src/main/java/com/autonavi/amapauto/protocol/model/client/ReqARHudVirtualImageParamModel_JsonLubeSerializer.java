/*
 * Serializes a ReqARHudVirtualImageParamModel to a JSONObject: the five shared request keys, then
 * eleven keys for eye position, fov, orientation, pixel size and vid. A null model gives null, and
 * anything thrown goes out unchanged through rethrow.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class ReqARHudVirtualImageParamModel_JsonLubeSerializer implements Serializable {
   public static JSONObject serialize(ReqARHudVirtualImageParamModel model) {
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
            // Each key is its getter's name without the get prefix and with a lower-case first
            // letter, e.g. getFovH gives fovH; keep this pairing when adding fields.
            jsonObject.put("eyeX", model.getEyeX());
            jsonObject.put("eyeY", model.getEyeY());
            jsonObject.put("eyeZ", model.getEyeZ());
            jsonObject.put("fovH", model.getFovH());
            jsonObject.put("fovW", model.getFovW());
            jsonObject.put("heading", model.getHeading());
            jsonObject.put("pitch", model.getPitch());
            jsonObject.put("pixelH", model.getPixelH());
            jsonObject.put("pixelW", model.getPixelW());
            jsonObject.put("roll", model.getRoll());
            jsonObject.put("vid", model.getVid());
            return jsonObject;
         }
      } catch (Throwable thrown) {
         // rethrow never returns; the throw keyword here only lets the compiler see that the catch
         // block cannot complete normally, so no return is needed after it.
         throw rethrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
