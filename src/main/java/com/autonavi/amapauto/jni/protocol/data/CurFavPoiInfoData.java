package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine reply read by AddFavoriteCurPoiAction.
 */
public class CurFavPoiInfoData extends ALResponeData {
    public double lat;
    public double lon;
    public String poiId;
    public String poiName;
    public String addr;
    public String phone;
}
