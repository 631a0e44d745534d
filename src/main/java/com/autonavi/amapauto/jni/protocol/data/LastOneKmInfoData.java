package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine data used by AndroidSystemSetting, ChannelManager, DefaultChannelImpl and LastOneKmHelper.
 */
public class LastOneKmInfoData {
}
