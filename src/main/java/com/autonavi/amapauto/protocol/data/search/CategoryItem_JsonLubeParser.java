/*
 * Builds a CategoryItem from JSON: value and name are read directly, then the nested list comes
 * from the categoryItems array, with each element parsed by
 * CategoryItemCategoryItem_JsonLubeParser.
 */
package com.autonavi.amapauto.protocol.data.search;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CategoryItem_JsonLubeParser implements Serializable {
    public static CategoryItem parse(JSONObject data) {
        if (data == null) {
            return null;
        }
        CategoryItem instance = new CategoryItem();
        instance.value = data.optString("value", instance.value);
        instance.name = data.optString("name", instance.name);
        // The array is read under the key categoryItems but stored in the items field. When the
        // key is absent or not an array, items keeps its default.
        JSONArray CategoryItemCategoryItem = data.optJSONArray("categoryItems");
        if (CategoryItemCategoryItem != null) {
            List<CategoryItemCategoryItem> CategoryItemCategoryItem1 = new ArrayList<CategoryItemCategoryItem>(CategoryItemCategoryItem.length());
            for (int i = 0, size = CategoryItemCategoryItem.length(); i < size; i++) {
                // optJSONObject gives null for an entry that is not an object, and the nested
                // parser turns that into a null element, so the list keeps one slot per array
                // entry.
                CategoryItemCategoryItem1.add(CategoryItemCategoryItem_JsonLubeParser.parse(CategoryItemCategoryItem.optJSONObject(i)));
            }
            instance.items = CategoryItemCategoryItem1;
        }
        return instance;
    }
}
