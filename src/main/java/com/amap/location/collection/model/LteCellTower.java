package com.amap.location.collection.model;

public class LteCellTower {
    public int mcc;
    public int mnc;
    public int tac;
    public int ci;
    public int signal;
    public int pci;
    public int earfcn;
    public int age;
}
