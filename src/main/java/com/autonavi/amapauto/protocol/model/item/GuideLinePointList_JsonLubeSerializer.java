/*
 * Converts a GuideLinePointList into a JSONObject with the base keys and guideLinePointX, Y and Z,
 * and returns null for null input. The keys match what the parser reads.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import org.json.JSONObject;

public final class GuideLinePointList_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(GuideLinePointList data) {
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
            // A NaN or infinite coordinate makes put throw a JSONException instead of writing a
            // value.
            result.put("guideLinePointX", data.getGuideLinePointX());
            result.put("guideLinePointY", data.getGuideLinePointY());
            result.put("guideLinePointZ", data.getGuideLinePointZ());
            return result;
        } catch (Throwable thrown) {
            // The exception reaches the caller as thrown, with no wrapper around it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
