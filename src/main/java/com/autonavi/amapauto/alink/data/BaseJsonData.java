package com.autonavi.amapauto.alink.data;

import org.json.JSONObject;

import unnamed.JsonUtils;
import unnamed.Logger;

public class BaseJsonData {
    public JSONObject toJsonObject() {
        JSONObject jsonObject = null;
        try {
            jsonObject = JsonUtils.toJson(this);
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
