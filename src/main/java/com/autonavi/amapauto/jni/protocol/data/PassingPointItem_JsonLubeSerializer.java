/*
 * Serializes a passing point as its linkId plus a location object produced by the geo-point
 * serializer; a null item yields null.
 */
package com.autonavi.amapauto.jni.protocol.data;

import java.io.Serializable;

import org.json.JSONObject;

public final class PassingPointItem_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(PassingPointItem passingPointItem) {
        try {
            if (passingPointItem == null) {
                return null;
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("linkId", passingPointItem.getLinkId());
            // For a null location the geo serializer returns null, and org.json's put with a null
            // value removes the key, so "location" is then absent.
            jSONObject.put("location", NzpGeoPoint_JsonLubeSerializer.serialize(passingPointItem.getLocation()));
            return jSONObject;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
