package com.autonavi.amapauto.agroup.aimsdk;

/**
 * Stand-in for the group messaging SDK's AIMGroupCreateParam (the SDK is not served here): what the engine asks for when it creates a group. The engine
 * builds it and the app passes it through to the SDK, which AIMGroupServiceNative loads by name
 * and, without the SDK, leaves out.
 */
public class AIMGroupCreateParam {
}
