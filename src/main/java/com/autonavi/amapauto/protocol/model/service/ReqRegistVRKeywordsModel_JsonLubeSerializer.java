/*
 * Converts a keyword-registration request into a JSONObject. The five common request fields come
 * first, then the keywords string array and pageId, then the data array, where each HotWordInfo
 * becomes a nested object through its own serializer. A null request gives null, and any failure
 * inside leaves as an unchecked throw.
 */
package com.autonavi.amapauto.protocol.model.service;

import com.autonavi.amapauto.protocol.model.item.HotWordInfo;
import com.autonavi.amapauto.protocol.model.item.HotWordInfo_JsonLubeSerializer;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReqRegistVRKeywordsModel_JsonLubeSerializer implements Serializable {
   public static JSONObject serialize(ReqRegistVRKeywordsModel instance) {
      try {
         if (null == instance) {
            return null;
         } else {
            JSONObject jObject = new JSONObject();
            jObject.put("packageName", instance.getPackageName());
            jObject.put("clientPackageName", instance.getClientPackageName());
            jObject.put("callbackId", instance.getCallbackId());
            jObject.put("timeStamp", instance.getTimeStamp());
            jObject.put("var1", instance.getVar1());
            // A null keywords array leaves the key out entirely. An empty array still writes an
            // empty JSON array.
            if (null != instance.getKeywords()) {
               JSONArray jArray = new JSONArray();
               String[] keywords = instance.getKeywords();
               int keywordCount = keywords.length;

               for (int i = 0; i < keywordCount; ++i) {
                  String element = keywords[i];
                  jArray.put(element);
               }

               jObject.put("keywords", jArray);
            }

            jObject.put("pageId", instance.getPageId());
            if (null != instance.getData()) {
               JSONArray jArray = new JSONArray();
               HotWordInfo[] data = instance.getData();
               int dataCount = data.length;

               for (int j = 0; j < dataCount; ++j) {
                  HotWordInfo element1 = data[j];
                  // Null hot-word entries are skipped, so the JSON array can be shorter than the
                  // source: three entries with one null give two objects.
                  if (null != element1) {
                     JSONObject subJobject = HotWordInfo_JsonLubeSerializer.serialize(element1);
                     jArray.put(subJobject);
                  }
               }

               jObject.put("data", jArray);
            }

            return jObject;
         }
      } catch (Throwable throwable) {
         // JSONException from put is checked, and routing it through rethrow lets serialize throw
         // it without declaring it. The throw keyword here only satisfies the compiler.
         throw rethrow(throwable);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
