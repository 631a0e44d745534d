package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine data used by SearchJsonUtils.
 */
public class ParkInfoData {
    public String parkinginfo;
    public String priceinfo;
}
