package com.autonavi.amapauto.jni.protocol.data;

/**
 * Engine data used by JsonProtocolUtils and ParkingInfoDispatchAction.
 */
public class NaviParkingItemData {
    public int index;
    public String name;
    public int distance;
    public String price;
    public double latitude;
    public double longitude;
    public String category;
    public int spaceNum;
    public double entrylon;
    public double entrylat;
    public String poiid;
}
