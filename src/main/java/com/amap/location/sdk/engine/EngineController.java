/*
 * Wraps a LocationEngine built from the given Context and Looper, passing the public start and
 * stop calls through private helpers to the engine's start and stop.
 */
package com.amap.location.sdk.engine;

import android.content.Context;
import android.os.Looper;

import com.amap.location.sdk.engine.core.LocationEngine;

public class EngineController {
    public LocationEngine engine;

    public EngineController(Context context, Looper looper) {
        engine = new LocationEngine(context,looper);
    }

    private void startEngine() {
        engine.start();
    }

    private void stopEngine() {
        engine.stop();
    }

    public void start() {
        startEngine();
    }

    public void stop() {
        stopEngine();
    }
}
