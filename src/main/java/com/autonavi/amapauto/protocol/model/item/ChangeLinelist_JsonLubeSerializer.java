/*
 * Turns a ChangeLinelist into a JSONObject holding the base keys followed by the three
 * coordinates, and returns null for null input. The key names are the ones the parser reads.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import org.json.JSONObject;

public final class ChangeLinelist_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(ChangeLinelist data) {
        try {
            if (data == null) {
                return null;
            }
            JSONObject result = new JSONObject();
            result.put("packageName", data.getPackageName());
            result.put("clientPackageName", data.getClientPackageName());
            result.put("callbackId", data.getCallbackId());
            result.put("timeStamp", data.getTimeStamp());
            result.put("var1", data.getVar1());
            // org.json rejects NaN and infinite doubles with a JSONException, so a coordinate set
            // to Double.NaN makes this method throw.
            result.put("changeLinePointX", data.getChangeLinePointX());
            result.put("changeLinePointY", data.getChangeLinePointY());
            result.put("changeLinePointZ", data.getChangeLinePointZ());
            return result;
        } catch (Throwable thrown) {
            // Any throwable raised while building the object reaches the caller unchanged, not
            // wrapped in another exception.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
