package com.autonavi.amapauto.agroup.aimsdk;

/**
 * Stand-in for the group messaging SDK's AIMAudioMessage (the SDK is not served here): a voice message that the engine sends to a group. The engine
 * builds it and the app passes it through to the SDK, which AIMGroupServiceNative loads by name
 * and, without the SDK, leaves out.
 */
public class AIMAudioMessage {
}
