package com.autonavi.amapauto.jni.protocol.data;

import java.util.ArrayList;

/**
 * Engine data used by AndroidProtocolExe, JsonProtocolUtils, ParkingInfoDispatchAction and ProtocolDistributeManager.
 */
public class NaviParkingData {
    public ArrayList<NaviParkingItemData> parkingList;
    public int dialogType;
    public int count;

    public ArrayList<NaviParkingItemData> getParkingList() {
        return this.parkingList;
    }

    public void setParkingList(ArrayList<NaviParkingItemData> parkingList) {
        this.parkingList = parkingList;
    }

    public int getDialogType() {
        return this.dialogType;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
