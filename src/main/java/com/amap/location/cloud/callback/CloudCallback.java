package com.amap.location.cloud.callback;

import com.amap.location.cloud.CloudResult;

/**
 * Called on the updater's thread: onResult for each config received, onFinish after each fetch.
 */
public interface CloudCallback {

    void onResult(CloudResult result);

    void onFinish();
}
