/*
 * Builds a JSONObject from an EventReceivedData by copying event and status and nesting names
 * through the ServiceNameData serializer. Null input yields null, and any exception escapes
 * unchecked through rethrow.
 */
package com.autonavi.amapauto.alink.data;

import java.io.Serializable;

import org.json.JSONObject;

public final class EventReceivedData_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(EventReceivedData eventReceivedData) {
        try {
            if (eventReceivedData == null) {
                return null;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("event", eventReceivedData.event);
            jsonObject.put("status", eventReceivedData.status);
            // A null names field makes the nested serializer return null, and put with a null
            // value removes the key, so "names" is then absent rather than null.
            jsonObject.put("names", ServiceNameData_JsonLubeSerializer.serialize(eventReceivedData.names));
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
