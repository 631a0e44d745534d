/*
 * Converts a geo point into a JSON object with the keys altitude, latitudeY and longitudeX, and
 * returns null for a null point. Any throwable is rethrown unchanged through rethrow$.
 */
package com.autonavi.amapauto.jni.protocol.data;

import java.io.Serializable;

import org.json.JSONObject;

public final class NzpGeoPoint_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(NzpGeoPoint nzpGeoPoint) {
        try {
            if (nzpGeoPoint == null) {
                return null;
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("altitude", nzpGeoPoint.getAltitude());
            jSONObject.put("latitudeY", nzpGeoPoint.getLatitudeY());
            jSONObject.put("longitudeX", nzpGeoPoint.getLongitudeX());
            return jSONObject;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked generic cast lets a checked exception escape without being declared or
     * wrapped; the RuntimeException return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
