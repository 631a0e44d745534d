/*
 * Converts a HotWordInfo to a JSONObject with the base keys, id, func and a value array, and
 * returns null for null input.
 */
package com.autonavi.amapauto.protocol.model.item;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HotWordInfo_JsonLubeSerializer implements Serializable {
    public static JSONObject serialize(HotWordInfo data) {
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
            // A null id or func removes that key, because org.json's put drops null values.
            result.put("id", data.getId());
            result.put("func", data.getFunc());
            // A null value array leaves the "value" key out entirely, while an empty array becomes
            // []. The strings are copied into a new JSONArray in order, so {"a", "b"} gives
            // ["a","b"].
            if (data.getValue() != null) {
                JSONArray valueArray = new JSONArray();
                for (String value : data.getValue()) {
                    valueArray.put(value);
                }
                result.put("value", valueArray);
            }
            return result;
        } catch (Throwable thrown) {
            // Any JSONException raised above escapes unchanged through this rethrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
