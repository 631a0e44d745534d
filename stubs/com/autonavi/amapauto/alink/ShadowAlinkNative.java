package com.autonavi.amapauto.alink;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the engine's Alink link state (a Robolectric shadow of AlinkNative, whose native
 * methods otherwise answer 0, "connected"): the engine keeps the state last notified, and with no
 * phone linked it is not 0, so the protocol connections answer client apps.
 */
@Implements(AlinkNative.class)
public class ShadowAlinkNative {
    private static int state = -1;

    @Implementation
    protected static int getAlinkState() {
        return state;
    }

    @Implementation
    protected static void notifyState(int newState) {
        state = newState;
    }
}
