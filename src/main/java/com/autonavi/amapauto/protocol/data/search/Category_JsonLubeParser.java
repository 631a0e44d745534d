/*
 * Parses one category: type from ctype, name from name, the categoryItems array through
 * CategoryItem_JsonLubeParser, and checkedValue from checkedvalue.
 */
package com.autonavi.amapauto.protocol.data.search;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Category_JsonLubeParser implements Serializable {
    public static Category parse(JSONObject data) {
        if (data == null) {
            return null;
        }
        Category instance = new Category();
        instance.type = data.optString("ctype", instance.type);
        instance.name = data.optString("name", instance.name);
        JSONArray categoryItems = data.optJSONArray("categoryItems");
        if (categoryItems != null) {
            // The list is sized to the array length. A non-object entry becomes a null element;
            // for example, [{...}, 5] yields a two-element list whose second slot is null.
            List<CategoryItem> categoryItems1 = new ArrayList<CategoryItem>(categoryItems.length());
            for (int i = 0, size = categoryItems.length(); i < size; i++) {
                categoryItems1.add(CategoryItem_JsonLubeParser.parse(categoryItems.optJSONObject(i)));
            }
            instance.categoryItems = categoryItems1;
        }
        instance.checkedValue = data.optString("checkedvalue", instance.checkedValue);
        return instance;
    }
}
