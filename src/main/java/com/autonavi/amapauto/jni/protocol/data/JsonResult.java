package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine data used by JsonProtocolUtils.
 */
public class JsonResult {
    public int resultCode;
}
