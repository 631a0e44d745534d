package com.amap.location.collection.model;

/**
 * A CDMA cell tower of a collected record, with the base station's position in quarter seconds.
 */
public class TunnelDispatcher {
    public int mcc;
    public int sid;
    public int nid;
    public int bid;
    public int latitude;
    public int longitude;
    public int signal;
}
