/*
 * Copies the value and name keys of a JSON object into a new CategoryItemCategoryItem. A null
 * object yields null, and a missing key leaves its field null.
 */
package com.autonavi.amapauto.protocol.data.search;

import java.io.Serializable;

import org.json.JSONObject;

public final class CategoryItemCategoryItem_JsonLubeParser implements Serializable {
    public static CategoryItemCategoryItem parse(JSONObject data) {
        if (data == null) {
            return null;
        }
        CategoryItemCategoryItem instance = new CategoryItemCategoryItem();
        instance.value = data.optString("value", instance.value);
        instance.name = data.optString("name", instance.name);
        return instance;
    }
}
