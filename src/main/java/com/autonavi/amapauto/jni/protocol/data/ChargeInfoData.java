package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine data used by SearchJsonUtils.
 */
public class ChargeInfoData {
    public int totalQuick;
    public int idleQuick;
    public int totalSlow;
    public int idleSlow;
    public String brand_desc;
    public int cscf_type;
}
