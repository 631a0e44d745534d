/*
 * Builds a SearchResponseData from a JSONObject, taking poiResult from a nested object and five
 * header fields from top-level keys.
 */
package com.autonavi.amapauto.protocol.data.search;

import java.io.Serializable;

import org.json.JSONObject;

public final class SearchResponseData_JsonLubeParser implements Serializable {

    public static SearchResponseData parse(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        SearchResponseData model = new SearchResponseData();
        model.poiResult = SearchPoiResult_JsonLubeParser.parse(jsonObject.optJSONObject("poiResult"));
        // Each opt call falls back to the model's current getter value, so a key that is absent or
        // not convertible leaves the constructor default in place.
        model.setClientPackageName(jsonObject.optString("clientPackageName", model.getClientPackageName()));
        model.setPackageName(jsonObject.optString("packageName", model.getPackageName()));
        model.setCallbackId(jsonObject.optInt("callbackId", model.getCallbackId()));
        model.setTimeStamp(jsonObject.optLong("timeStamp", model.getTimeStamp()));
        model.setVar1(jsonObject.optString("var1", model.getVar1()));
        return model;
    }
}
