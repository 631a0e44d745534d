/*
 * Serializes a mid-POI notify response model to JSON: the five common fields, a size value, and a
 * viaPois array built by handing each element to ViaPoi_JsonLubeSerializer. Failures anywhere,
 * including inside the element serializer, surface through sneakyThrow as the original exception.
 */
package com.autonavi.amapauto.protocol.model.service;

import com.autonavi.amapauto.protocol.model.item.ViaPoi;
import com.autonavi.amapauto.protocol.model.item.ViaPoi_JsonLubeSerializer;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RspMidPOIsInfoNotifyModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspMidPOIsInfoNotifyModel object) {
        try {
            if (object == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            json.put("packageName", object.getPackageName());
            json.put("clientPackageName", object.getClientPackageName());
            json.put("callbackId", object.getCallbackId());
            json.put("timeStamp", object.getTimeStamp());
            json.put("var1", object.getVar1());
            // Taken from the getter rather than counted from the array below, so it can differ
            // from the array length when items are null.
            json.put("viaPoisSize", object.getViaPoisSize());
            // A null list leaves the viaPois key out entirely; an empty list gives an empty array.
            if (object.getViaPois() != null) {
                JSONArray array = new JSONArray();
                for (ViaPoi item : object.getViaPois()) {
                    // Null elements are skipped, so a list [a, null, b] yields an array of two
                    // entries.
                    if (item != null) {
                        array.put(ViaPoi_JsonLubeSerializer.serialize(item));
                    }
                }
                json.put("viaPois", array);
            }

            return json;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
