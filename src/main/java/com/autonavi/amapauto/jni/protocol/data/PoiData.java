package com.autonavi.amapauto.jni.protocol.data;

import java.util.List;

/**
 * One POI as the engine hands it to the protocol side (search results, favorites, route ends).
 * poitype is the numeric POI type; homecopType is 1 for home and 2 for company.
 */
public class PoiData {
    public String poiid;
    public String name;
    public String address;
    public String tel;
    public int poitype;
    public int homecopType;
    public double latitude;
    public double longitude;
    public int distance;
    public int time;
    public List<EnteryData> enteryList;
    public List<ChildPoiData> childPoiList;
    public DeepInfoData poideepinfo;

    public String getPoiid() {
        return this.poiid;
    }

    public String getTel() {
        return this.tel;
    }

    public List<EnteryData> getEnteryList() {
        return this.enteryList;
    }

    public List<ChildPoiData> getChildPoiList() {
        return this.childPoiList;
    }

    public DeepInfoData getPoideepinfo() {
        return this.poideepinfo;
    }
}
