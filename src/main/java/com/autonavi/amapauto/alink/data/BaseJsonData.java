/*
 * Converts the current object to a JSONObject through JsonModelParser, and to a string by
 * rendering that object.
 */
package com.autonavi.amapauto.alink.data;

import org.json.JSONObject;

import unnamed.JsonModelParser;
import unnamed.Logger;

public class BaseJsonData {
    public JSONObject toJsonObject() {
        JSONObject jsonObject = null;
        try {
            // On any exception the error is logged and null is returned, so callers of
            // toJsonObject must handle a null result.
            jsonObject = JsonModelParser.toJsonObject(this);
        } catch (Exception e) {
            Logger.log("BaseJsonData", "toJsonObject failed!", e);
            e.printStackTrace();
        }
        return jsonObject;
    }
    public String toJsonString() {
        return toJsonObject().toString();
    }
}
