package com.amap.location.collection.model;

public class NrCellTower {
    public int mcc;
    public int mnc;
    public int tac;
    public long nci;
    public int signal;
    public int pci;
    public int arfcn;
    public int age;
}
