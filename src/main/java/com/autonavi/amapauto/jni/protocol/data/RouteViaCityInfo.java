package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine data used by ProtocolModelUtils.
 */
public class RouteViaCityInfo {
    public String viaCityName;
}
