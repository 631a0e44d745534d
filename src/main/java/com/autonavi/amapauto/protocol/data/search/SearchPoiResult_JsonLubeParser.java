/*
 * Turns a search response JSON object into a SearchPoiResult. It reads Count, the Pois array, the
 * categories array and the Citysuggestion object, and passes each nested object to its own parser.
 */
package com.autonavi.amapauto.protocol.data.search;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SearchPoiResult_JsonLubeParser implements Serializable {
    public static SearchPoiResult parse(JSONObject data) {
        if (data == null) {
            return null;
        }
        SearchPoiResult instance = new SearchPoiResult();
        // Count stays 0 when absent, and it is not checked against the number of parsed Pois.
        instance.count = data.optInt("Count", instance.count);
        JSONArray Pois = data.optJSONArray("Pois");
        if (Pois != null) {
            // For example, a Pois array of length 3 yields a list of three slots, with null
            // wherever an entry is not a JSON object.
            List<Poi> Pois1 = new ArrayList<Poi>(Pois.length());
            for (int i = 0, size = Pois.length(); i < size; i++) {
                Pois1.add(Poi_JsonLubeParser.parse(Pois.optJSONObject(i)));
            }
            instance.pois = Pois1;
        }
        JSONArray categories = data.optJSONArray("categories");
        if (categories != null) {
            List<Category> categories1 = new ArrayList<Category>(categories.length());
            for (int i = 0, size = categories.length(); i < size; i++) {
                categories1.add(Category_JsonLubeParser.parse(categories.optJSONObject(i)));
            }
            instance.categories = categories1;
        }
        // citySuggestion stays null when the Citysuggestion key is missing or holds a non-object.
        instance.citySuggestion = Citysuggestion_JsonLubeParser.parse(data.optJSONObject("Citysuggestion"));
        return instance;
    }
}
