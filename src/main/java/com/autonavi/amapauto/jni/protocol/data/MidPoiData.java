package com.autonavi.amapauto.jni.protocol.data;

import java.util.ArrayList;

/**
 * Engine data used by AndroidProtocolExe and MidPoiInfoDispatchAction.
 */
public class MidPoiData {
    public ArrayList<PoiData> midPoiList;

    public ArrayList<PoiData> getMidPoiList() {
        return this.midPoiList;
    }

    public void setMidPoiList(ArrayList<PoiData> midPoiList) {
        this.midPoiList = midPoiList;
    }
}
