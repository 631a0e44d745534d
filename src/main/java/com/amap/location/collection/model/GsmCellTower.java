package com.amap.location.collection.model;

public class GsmCellTower {
    public int mcc;
    public int mnc;
    public int lac;
    public int cid;
    public int signal;
    public int arfcn;
    public int bsic;
    public int timingAdvance;
    public int age;
}
