package com.autonavi.amapauto.jni.protocol.data;

import java.util.List;

/**
 * Engine data used by SearchJsonUtils.
 */
public class DeepInfoData {
    public ParkInfoData parkinfo;
    public List<OilInfoData> taginfoList;
    public String category;
    public String tag;
    public ChargeInfoData chargeInfo;

    public ParkInfoData getParkinfo() {
        return this.parkinfo;
    }

    public List<OilInfoData> getTaginfoList() {
        return this.taginfoList;
    }
}
