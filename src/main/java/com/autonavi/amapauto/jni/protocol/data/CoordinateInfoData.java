package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine data used by AndroidProtocolExe.
 */
public class CoordinateInfoData {
}
