/*
 * Writes a Route into a JSONObject using the keys Route_JsonLubeParser reads. A null input returns
 * null. Any exception is rethrown unchanged through sneakyThrow, without a throws clause.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import org.json.JSONObject;

public final class Route_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(Route paramRoute)

    {
        try {
            if (paramRoute == null)
                return null;
            JSONObject localJSONObject = new JSONObject();
            // For a null value, JSONObject.put removes the key, so unset strings such as a null
            // label are left out of the result.
            localJSONObject.put("packageName", paramRoute.getPackageName());
            localJSONObject.put("clientPackageName", paramRoute.getClientPackageName());
            localJSONObject.put("callbackId", paramRoute.getCallbackId());
            localJSONObject.put("timeStamp", paramRoute.getTimeStamp());
            localJSONObject.put("var1", paramRoute.getVar1());
            localJSONObject.put("cost", paramRoute.getCost());
            localJSONObject.put("distance", paramRoute.getDistance());
            localJSONObject.put("label", paramRoute.getLabel());
            // num goes in as a long through put(String, long), so its full 64-bit value is kept.
            localJSONObject.put("num", paramRoute.getNum());
            localJSONObject.put("time", paramRoute.getTime());
            localJSONObject.put("trafficLight", paramRoute.getTrafficLight());
            localJSONObject.put("type", paramRoute.getType());
            return localJSONObject;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the throwable unchanged, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the throwable escapes with its real type, even a
        // checked JSONException.
        throw (T) thrown;
    }
}
