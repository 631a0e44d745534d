package com.autonavi.amapauto.jni.protocol.data;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Logger;

/**
 * Header of a JSON protocol message. A message is one JSON object: these keys at its top and the
 * model's fields in its "data" object.
 */
public class JsonHeader {
    private static final String TAG = "JsonHeader";

    public String requestCode;
    public String responseCode;
    public boolean needResponse;
    public int protocolId;
    public String versionName;
    public String requestAuthor;
    public String message;
    public String messageType;
    public int statusCode;
    public JSONObject data;

    /**
     * Returns the "data" object of a message, or null for an empty or malformed message or one
     * without data.
     */
    public static JSONObject parseJsonToJsonObj(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json).optJSONObject("data");
        } catch (JSONException e) {
            Logger.log(TAG, "parseJsonToJsonObj JSONException:{?}", e.getMessage());
            return null;
        }
    }

    /**
     * Reads the header keys of a message; a null object gives null.
     */
    public static JsonHeader parseJsonToJsonHeader(JSONObject json) {
        if (json == null) {
            return null;
        }
        JsonHeader header = new JsonHeader();
        header.requestCode = json.optString("requestCode");
        header.responseCode = json.optString("responseCode");
        header.needResponse = json.optBoolean("needResponse");
        header.protocolId = json.optInt("protocolId");
        header.versionName = json.optString("versionName");
        header.requestAuthor = json.optString("requestAuthor");
        header.message = json.optString("message");
        header.messageType = json.optString("messageType");
        header.statusCode = json.optInt("statusCode");
        header.data = json.optJSONObject("data");
        return header;
    }

    /**
     * The whole message: the header keys and, when set, the data object.
     */
    public String toJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.put("requestCode", requestCode);
            json.put("responseCode", responseCode);
            json.put("needResponse", needResponse);
            json.put("protocolId", protocolId);
            json.put("versionName", versionName);
            json.put("requestAuthor", requestAuthor);
            json.put("message", message);
            json.put("messageType", messageType);
            json.put("statusCode", statusCode);
            json.put("data", data);
        } catch (JSONException e) {
            Logger.log(TAG, "toJsonString JSONException:{?}", e.getMessage());
        }
        return json.toString();
    }
}
