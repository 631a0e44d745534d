package com.amap.location.cell.info.impl;

import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.amap.location.cell.info.impl.base.CellProvider;

import java.util.List;

public class CellProviderFactory {

    public static CellProvider create(Context context) {
        return new TelephonyCellProvider((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
    }

    /**
     * Cell information from the TelephonyManager; a missing permission gives null or 0.
     */
    public static class TelephonyCellProvider implements CellProvider {
        public TelephonyManager telephonyManager;

        public TelephonyCellProvider(TelephonyManager telephonyManager) {
            this.telephonyManager = telephonyManager;
        }

        @Override
        public CellLocation getCellLocation() {
            try {
                return telephonyManager == null ? null : telephonyManager.getCellLocation();
            } catch (SecurityException e) {
                return null;
            }
        }

        @Override
        public int getLac() {
            CellLocation location = getCellLocation();
            if (location instanceof GsmCellLocation) {
                return ((GsmCellLocation) location).getLac();
            }
            return location instanceof CdmaCellLocation ? ((CdmaCellLocation) location).getNetworkId() : 0;
        }

        @Override
        public int getCid() {
            CellLocation location = getCellLocation();
            if (location instanceof GsmCellLocation) {
                return ((GsmCellLocation) location).getCid();
            }
            return location instanceof CdmaCellLocation ? ((CdmaCellLocation) location).getBaseStationId() : 0;
        }

        @Override
        public String getNetworkOperator() {
            return telephonyManager == null ? null : telephonyManager.getNetworkOperator();
        }

        @Override
        public List<CellInfo> getAllCellInfo() {
            try {
                return telephonyManager == null ? null : telephonyManager.getAllCellInfo();
            } catch (SecurityException e) {
                return null;
            }
        }

        /**
         * The platform no longer reports neighbouring cells this way.
         */
        @Override
        public List<NeighboringCellInfo> getNeighboringCells() {
            return null;
        }

        @Override
        public void listen(PhoneStateListener listener, int events) {
            if (telephonyManager != null) {
                telephonyManager.listen(listener, events);
            }
        }
    }
}
