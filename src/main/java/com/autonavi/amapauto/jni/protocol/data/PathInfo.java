package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine data used by PathConfigInfoAction.
 */
public class PathInfo {
    public String name;
    public String data;
}
