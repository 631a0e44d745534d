/*
 * Maps the JSON keys taginfo, category and tag onto a new Biz_ext. It returns null for a null
 * object and leaves absent keys at their defaults (null or 0).
 */
package com.autonavi.amapauto.protocol.data.search;

import java.io.Serializable;

import org.json.JSONObject;

public final class Biz_ext_JsonLubeParser implements Serializable {
    public static Biz_ext parse(JSONObject data) {
        if (data == null) {
            return null;
        }
        Biz_ext instance = new Biz_ext();
        instance.tagInfo = data.optString("taginfo", instance.tagInfo);
        instance.category = data.optInt("category", instance.category);
        instance.tag = data.optString("tag", instance.tag);
        return instance;
    }
}
