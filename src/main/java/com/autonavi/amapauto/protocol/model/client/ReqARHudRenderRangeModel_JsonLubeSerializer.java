/*
 * Builds the JSON form of a ReqARHudRenderRangeModel: the five shared keys packageName,
 * clientPackageName, callbackId, timeStamp and var1, then twelve coordinate values. A null model
 * returns null, and failures are rethrown unchanged.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONObject;

public final class ReqARHudRenderRangeModel_JsonLubeSerializer implements Serializable {
   public static JSONObject serialize(ReqARHudRenderRangeModel model) {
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
            // The last twelve keys are four X, Y, Z triples under the prefixes lb, lt, rb and rt,
            // and each key matches its getter's name, so keep both in step when editing.
            jsonObject.put("lbX", model.getLbX());
            jsonObject.put("lbY", model.getLbY());
            jsonObject.put("lbZ", model.getLbZ());
            jsonObject.put("ltX", model.getLtX());
            jsonObject.put("ltY", model.getLtY());
            jsonObject.put("ltZ", model.getLtZ());
            jsonObject.put("rbX", model.getRbX());
            jsonObject.put("rbY", model.getRbY());
            jsonObject.put("rbZ", model.getRbZ());
            jsonObject.put("rtX", model.getRtX());
            jsonObject.put("rtY", model.getRtY());
            jsonObject.put("rtZ", model.getRtZ());
            return jsonObject;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Because T is erased, this cast checks nothing at runtime, so the original throwable is
      // thrown as it is, with its own stack trace.
      throw (T) thrown;
   }
}
