package com.amap.location.netloc.config;

import com.amap.location.config.ConfigCallback;

import org.json.JSONObject;

/**
 * A ConfigCallback in the upload's own terms: the body to send, the server's answer, the session.
 */
public interface UploadCallback extends ConfigCallback {

    String getSessionId();

    byte[] getBody();

    void onResult(JSONObject json);

    @Override
    default byte[] getPayload() {
        return getBody();
    }

    @Override
    default void attachExtra(JSONObject object) {
        onResult(object);
    }

    @Override
    default String getExtraString() {
        return getSessionId();
    }
}
