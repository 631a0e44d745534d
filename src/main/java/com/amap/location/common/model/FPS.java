package com.amap.location.common.model;

/**
 * A fingerprint of where the phone is: the cells and access points seen at one time.
 */
public class FPS {
    public CellStatus cellStatus = new CellStatus();
    public WifiStatus wifiStatus = new WifiStatus();
}
