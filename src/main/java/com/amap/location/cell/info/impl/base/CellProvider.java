package com.amap.location.cell.info.impl.base;

import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.PhoneStateListener;

import java.util.List;

/**
 * Where the phone's cell information comes from; each call gives null or 0 when it is not there.
 */
public interface CellProvider {

    CellLocation getCellLocation();

    int getLac();

    int getCid();

    String getNetworkOperator();

    List<CellInfo> getAllCellInfo();

    List<NeighboringCellInfo> getNeighboringCells();

    void listen(PhoneStateListener listener, int events);
}
