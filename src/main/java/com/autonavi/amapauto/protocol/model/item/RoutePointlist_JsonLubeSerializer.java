/*
 * Writes a RoutePointlist into a JSONObject using the keys the parser reads. A null input returns
 * null. Any exception, checked or not, is rethrown unchanged through sneakyThrow.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import org.json.JSONObject;

public final class RoutePointlist_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(RoutePointlist paramRoutePointlist)
    {
        try {
            if (paramRoutePointlist == null)
                return null;
            JSONObject localJSONObject = new JSONObject();
            // A null string from the base model is dropped, because JSONObject.put removes the key
            // for a null value.
            localJSONObject.put("packageName", paramRoutePointlist.getPackageName());
            localJSONObject.put("clientPackageName", paramRoutePointlist.getClientPackageName());
            localJSONObject.put("callbackId", paramRoutePointlist.getCallbackId());
            localJSONObject.put("timeStamp", paramRoutePointlist.getTimeStamp());
            localJSONObject.put("var1", paramRoutePointlist.getVar1());
            localJSONObject.put("routePointArea", paramRoutePointlist.getArea());
            localJSONObject.put("routePointConfi", paramRoutePointlist.getConfidence());
            // put(String, double) throws JSONException for NaN or infinite coordinates, and that
            // exception reaches the caller unchanged.
            localJSONObject.put("routePointX", paramRoutePointlist.getX());
            localJSONObject.put("routePointY", paramRoutePointlist.getY());
            localJSONObject.put("routePointZ", paramRoutePointlist.getZ());
            return localJSONObject;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the throwable unchanged, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable propagates as is. The
        // RuntimeException return type only serves the throw statement at the call site.
        throw (T) thrown;
    }
}
