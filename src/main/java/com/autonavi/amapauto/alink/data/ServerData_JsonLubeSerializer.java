/*
 * Serializes one ServerData into JSON from the public MAC field and the id, mode, type and txt
 * getters. Null input returns null. The ServiceNameData serializer calls this for each server
 * entry.
 */
package com.autonavi.amapauto.alink.data;

import java.io.Serializable;

import org.json.JSONObject;

public final class ServerData_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(ServerData serverData) {
        try {
            if (serverData == null) {
                return null;
            }
            JSONObject jsonObject = new JSONObject();
            // MAC is read as a field while the rest use getters. Any null value simply drops its
            // key from the result.
            jsonObject.put("MAC", serverData.MAC);
            jsonObject.put("id", serverData.getId());
            jsonObject.put("mode", serverData.getMode());
            jsonObject.put("type", serverData.getType());
            jsonObject.put("txt", serverData.getTxt());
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
