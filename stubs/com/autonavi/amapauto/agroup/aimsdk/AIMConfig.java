package com.autonavi.amapauto.agroup.aimsdk;

/**
 * Stand-in for the group messaging SDK's AIMConfig (the SDK is not served here): the settings that the engine hands to the group messaging SDK. The engine
 * builds it and the app passes it through to the SDK, which AIMGroupServiceNative loads by name
 * and, without the SDK, leaves out.
 */
public class AIMConfig {
}
