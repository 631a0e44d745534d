package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine data used by AndroidProtocolExe, BaseProtocolAction, JsonProtocolUtils, ProtocolDistributeManager and others.
 */
public class JsonParam {
    public String jsonData;
    public JsonHeader jsonHeader;
    public JsonResult jsonResult;
    public int requestId;
}
