package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine data used by SearchJsonUtils.
 */
public class OilInfoData {
    public String type;
    public String price;
    public String pricetag;
}
