package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine data used by AndroidSystemSetting and HttpRequestManager.
 */
public class HttpResponseData {
    public int requestId;
    public int resultCode;
    public String dataJson;
}
