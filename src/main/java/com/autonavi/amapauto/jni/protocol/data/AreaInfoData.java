package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine reply read by AndroidProtocolExe, AreaInfoAction and AreaInfoEvent.
 */
public class AreaInfoData extends ALResponeData {
    public String provice;
    public String city;
    public String district;
    public int areaCode;
    public String country;
}
