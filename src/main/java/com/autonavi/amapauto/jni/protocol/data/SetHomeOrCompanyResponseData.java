package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine reply read by FavoritePoiAction.
 */
public class SetHomeOrCompanyResponseData extends ALResponeData {
    public int type;
}
