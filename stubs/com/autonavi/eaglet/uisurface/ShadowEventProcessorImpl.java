package com.autonavi.eaglet.uisurface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the engine's side of the main screen (a Robolectric shadow of EventProcessorImpl,
 * whose native methods otherwise do nothing): loading the native activity hands back a new handle,
 * as the engine does, so that AutoEventProcessor runs the activity's steps and its teardown. The
 * steps themselves draw and keep nothing.
 */
@Implements(EventProcessorImpl.class)
public class ShadowEventProcessorImpl {
    private static long lastHandle;

    @Implementation
    protected long loadCodeNative(boolean isLaunchApp) {
        return ++lastHandle;
    }
}
