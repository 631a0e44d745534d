/*
 * Fills a Citysuggestion from JSON, taking cityCount from Citycount and the detail list from the
 * SuggestionCityDetail array, with each entry parsed by SuggestionCityDetail_JsonLubeParser.
 */
package com.autonavi.amapauto.protocol.data.search;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Citysuggestion_JsonLubeParser implements Serializable {
    public static Citysuggestion parse(JSONObject data) {
        if (data == null) {
            return null;
        }
        Citysuggestion instance = new Citysuggestion();
        instance.cityCount = data.optInt("Citycount", instance.cityCount);
        // When the array is missing, the list stays null. When it is present, an entry that is not
        // a JSON object becomes a null element.
        JSONArray SuggestionCityDetail = data.optJSONArray("SuggestionCityDetail");
        if (SuggestionCityDetail != null) {
            List<SuggestionCityDetail> SuggestionCityDetail1 = new ArrayList<SuggestionCityDetail>(SuggestionCityDetail.length());
            for (int i = 0, size = SuggestionCityDetail.length(); i < size; i++) {
                SuggestionCityDetail1.add(SuggestionCityDetail_JsonLubeParser.parse(SuggestionCityDetail.optJSONObject(i)));
            }
            instance.suggestionCityDetails = SuggestionCityDetail1;
        }
        return instance;
    }
}
