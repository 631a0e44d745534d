package com.autonavi.amapauto.jni.protocol.data;

import java.util.List;

/**
 * Engine data used by AndroidProtocolExe, JsonProtocolUtils and ProtocolDistributeManager.
 */
public class DriveWayData {
    public List<DriveWayItemData> drivewayList;
    public boolean isEnable;
    public int size;

    public void setDrivewayList(List<DriveWayItemData> drivewayList) {
        this.drivewayList = drivewayList;
    }
}
