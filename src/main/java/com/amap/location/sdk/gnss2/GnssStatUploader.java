package com.amap.location.sdk.gnss2;

import com.amap.location.sdk.runtime.report.ErrorReporter;

import java.nio.charset.StandardCharsets;

/**
 * Sends the recorded GNSS status samples as one event.
 */
public class GnssStatUploader {
    public static final int EVENT_ID = 100231;
    public static final GnssStatUploader instance = new GnssStatUploader();

    public static GnssStatUploader getInstance() {
        return instance;
    }

    public boolean isReady() {
        return !GnssStatRecorder.getInstance().isEmpty();
    }

    public void upload() {
        if (isReady()) {
            ErrorReporter.report(EVENT_ID, GnssStatRecorder.getInstance().take().toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
