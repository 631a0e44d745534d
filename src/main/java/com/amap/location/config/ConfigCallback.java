package com.amap.location.config;

import org.json.JSONObject;

/**
 * Installed in ConfigManager by the module whose data rides along with the SDK's requests: it
 * gives the payload, is handed the server's answer, and names the session.
 */
public interface ConfigCallback {

    byte[] getPayload();

    void attachExtra(JSONObject object);

    String getExtraString();
}
