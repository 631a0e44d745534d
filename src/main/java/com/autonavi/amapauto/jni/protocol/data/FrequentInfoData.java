package com.autonavi.amapauto.jni.protocol.data;

import java.util.List;

/**
 * Engine data used by ProtocolModelUtils.
 */
public class FrequentInfoData {
    public List<PoiData> pois;

    public List<PoiData> getPois() {
        return this.pois;
    }
}
