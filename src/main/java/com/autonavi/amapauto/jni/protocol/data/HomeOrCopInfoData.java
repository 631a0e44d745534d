package com.autonavi.amapauto.jni.protocol.data;

import java.util.List;

/**
 * The engine's reply with the saved home and company POIs; type tells which were asked for.
 */
public class HomeOrCopInfoData extends ALResponeData {
    public int type;
    public List<PoiData> poiDatas;

    public List<PoiData> getPoiDatas() {
        return this.poiDatas;
    }
}
