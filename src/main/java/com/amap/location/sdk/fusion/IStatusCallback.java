package com.amap.location.sdk.fusion;

import android.os.Bundle;

/**
 * Receives status requests from the GNSS engines, such as the link request "CT3".
 */
public interface IStatusCallback {

    void onStatus(String type, long arg1, long arg2, Bundle data);
}
