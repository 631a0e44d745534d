/*
 * Converts a newer mid-POI notify response model to JSON. It reads getNewViaPois, passes each
 * element to NewViaPoi_JsonLubeSerializer, and writes the results under newViaPois. Null input
 * returns null, and any failure, including one inside element serialization, is rethrown
 * unchanged.
 */
package com.autonavi.amapauto.protocol.model.service;

import com.autonavi.amapauto.protocol.model.item.NewViaPoi;
import com.autonavi.amapauto.protocol.model.item.NewViaPoi_JsonLubeSerializer;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RspNewMidPOIsInfoNotifyModel_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RspNewMidPOIsInfoNotifyModel object) {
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
            // The count keeps the key viaPoisSize while the array key is newViaPois, so readers
            // must look for both names.
            json.put("viaPoisSize", object.getViaPoisSize());
            // No list means no newViaPois key at all, rather than an empty array.
            if (object.getNewViaPois() != null) {
                JSONArray array = new JSONArray();
                for (NewViaPoi item : object.getNewViaPois()) {
                    // Null entries are dropped, so the array can be shorter than the list.
                    if (item != null) {
                        array.put(NewViaPoi_JsonLubeSerializer.serialize(item));
                    }
                }
                json.put("newViaPois", array);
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
