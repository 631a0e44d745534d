/*
 * Serializes a ReqMapDownloadModel into a JSONObject: the five common request fields plus, when
 * present, a requestMapdownload JSON array built from the model's String array. A null model gives
 * null, and any failure is rethrown unchanged through sneakyThrow.
 */
package com.autonavi.amapauto.protocol.model.client;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReqMapDownloadModel_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(ReqMapDownloadModel object) {
        try {
            if(object == null) {
                // Null input returns null, not an empty object.
                return null;
            } else {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("packageName", object.getPackageName());
                jsonObject.put("clientPackageName", object.getClientPackageName());
                jsonObject.put("callbackId", object.getCallbackId());
                jsonObject.put("timeStamp", object.getTimeStamp());
                jsonObject.put("var1", object.getVar1());
                // When the array is null the requestMapdownload key is left out entirely; an empty
                // array still produces the key, holding an empty JSON array.
                if(object.getRequestMapdownload() != null) {
                    JSONArray array = new JSONArray();
                    String[] items = object.getRequestMapdownload();
                    int count = items.length;

                    // Copies the elements in index order, so {"a","b"} becomes ["a","b"] with
                    // order preserved.
                    for(int i = 0; i < count; ++i) {
                        String str = items[i];
                        array.put(str);
                    }

                    // The array is attached only after it is filled, so a failure inside the loop
                    // leaves no partial key behind.
                    jsonObject.put("requestMapdownload", array);
                }

                return jsonObject;
            }
        } catch (Throwable throwable) {
            // Rethrows the caught throwable as is, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
