package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine data used by AndroidSystemSetting, ChannelManager, DefaultChannelImpl, HttpRequestManager and others.
 */
public class HttpRequestParam {
    public String bodyContent;
    public int requestId;
}
