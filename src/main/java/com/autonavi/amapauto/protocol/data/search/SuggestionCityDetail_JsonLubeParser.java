/*
 * Maps a JSONObject onto a new SuggestionCityDetail, returning null for a null input.
 */
package com.autonavi.amapauto.protocol.data.search;

import java.io.Serializable;

import org.json.JSONObject;

public final class SuggestionCityDetail_JsonLubeParser implements Serializable {

    public static SuggestionCityDetail parse(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        SuggestionCityDetail suggestionCityDetail = new SuggestionCityDetail();
        // Keys are capitalised, unlike the field names; a missing key keeps the field default,
        // which is null for cityName and 0 for cityNum.
        suggestionCityDetail.cityName = jsonObject.optString("Cityname", suggestionCityDetail.cityName);
        suggestionCityDetail.cityNum = jsonObject.optInt("Citynum", suggestionCityDetail.cityNum);
        return suggestionCityDetail;
    }
}
