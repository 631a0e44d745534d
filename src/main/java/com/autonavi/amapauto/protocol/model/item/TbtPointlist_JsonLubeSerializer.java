/*
 * Writes a TbtPointlist into a JSONObject using the keys the parser reads. A null input returns
 * null. Any exception is rethrown unchanged through sneakyThrow.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import org.json.JSONObject;

public final class TbtPointlist_JsonLubeSerializer implements Serializable {

    public static JSONObject serialize(TbtPointlist tbtPointlist) {
        try {
            if (tbtPointlist == null)
                return null;
            JSONObject localJSONObject = new JSONObject();
            localJSONObject.put("packageName", tbtPointlist.getPackageName());
            localJSONObject.put("clientPackageName", tbtPointlist.getClientPackageName());
            localJSONObject.put("callbackId", tbtPointlist.getCallbackId());
            localJSONObject.put("timeStamp", tbtPointlist.getTimeStamp());
            localJSONObject.put("var1", tbtPointlist.getVar1());
            // The float heading widens to double for put. A heading of 0.1f is therefore stored as
            // 0.10000000149011612. A NaN heading makes put throw JSONException.
            localJSONObject.put("tbtPointHeading", tbtPointlist.getHeading());
            localJSONObject.put("tbtPointX", tbtPointlist.getX());
            localJSONObject.put("tbtPointY", tbtPointlist.getY());
            localJSONObject.put("tbtPointZ", tbtPointlist.getZ());
            return localJSONObject;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the throwable unchanged, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased, unchecked cast lets the original throwable escape with its real type. The
        // return type exists only for the throw at the call site.
        throw (T) thrown;
    }
}
