/*
 * Serializes the servers list of a ServiceNameData as a JSON array under "servers", handing each
 * element to the ServerData serializer. Null input returns null.
 */
package com.autonavi.amapauto.alink.data;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ServiceNameData_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(ServiceNameData serviceNameData) {
        try {
            if (serviceNameData == null) {
                return null;
            }
            JSONObject jsonObject = new JSONObject();
            // When servers is null the result is an empty object with no "servers" key, not an
            // empty array.
            if (serviceNameData.servers != null) {
                JSONArray jsonArray = new JSONArray();
                for (ServerData serverData : serviceNameData.servers) {
                    // Null entries are skipped, so the array can be shorter than the list. For
                    // example, a list of [a, null, b] yields an array of two objects.
                    if (serverData != null) {
                        jsonArray.put(ServerData_JsonLubeSerializer.serialize(serverData));
                    }
                }
                jsonObject.put("servers", jsonArray);
            }
            return jsonObject;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
