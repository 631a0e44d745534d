package com.autonavi.amapauto.jni.protocol.data;

import java.util.List;

/**
 * Engine data used by ProtocolModelUtils.
 */
public class ChildPoiData {
    public List<EnteryData> enteryList;
    public DeepInfoData poideepinfo;
    public String poiid;
    public String name;
    public String address;
    public int poitype;
    public double latitude;
    public double longitude;
    public int distance;
    public String tel;

    public List<EnteryData> getEnteryList() {
        return this.enteryList;
    }

    public DeepInfoData getPoideepinfo() {
        return this.poideepinfo;
    }

    public String getPoiid() {
        return this.poiid;
    }
}
