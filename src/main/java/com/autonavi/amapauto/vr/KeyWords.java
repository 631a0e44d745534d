package com.autonavi.amapauto.vr;

import java.util.List;

/**
 * The wake-up words that native code hands to WakeUp.startWakeUp.
 */
public class KeyWords {
    public List<String> keywords;
}
