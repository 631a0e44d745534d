package com.amap.location.positioning;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.telephony.CellInfo;

import com.amap.location.cache2.CellStateCache;
import com.amap.location.cell.info.CellInfoManager;
import com.amap.location.collect.CellInfoParser;
import com.amap.location.collection.model.CellRecord;
import com.amap.location.collection.model.GsmCellTower;
import com.amap.location.collection.model.LteCellTower;
import com.amap.location.collection.model.NrCellTower;
import com.amap.location.collection.model.TunnelDispatcher;
import com.amap.location.common.log.Logger;
import com.amap.location.common.model.CellState;

import java.util.List;

/**
 * Reads the phone's cells for a collected record. GSM and WCDMA cells become record type 1, CDMA
 * 2, NR 3 and LTE 4; all are sent in full form.
 */
public class CellScanner {
    public Context context;
    public Handler handler;
    public CellStateCache cache;
    public CellInfoManager manager;

    public CellScanner(Context context, Looper looper) {
        this.context = context;
        this.handler = new Handler(looper);
    }

    public void start() {
        manager = CellInfoManager.getInstance(context);
        cache = new CellStateCache(context, "collectcell", handler);
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The cells seen now, or null when there are none.
     */
    public com.amap.location.collection.model.CellInfo getCellInfo(Location location) {
        if (manager == null) {
            return null;
        }
        try {
            List<CellInfo> infos = manager.getAllCellInfo();
            List<CellState> states = infos == null ? null : CellInfoParser.parseCellInfos(infos, manager.getNetworkOperator(), cache);
            if (states == null || states.isEmpty()) {
                return null;
            }
            com.amap.location.collection.model.CellInfo result = new com.amap.location.collection.model.CellInfo();
            StringBuilder rats = new StringBuilder("[");
            for (CellState state : states) {
                CellRecord record = toRecord(state);
                if (record == null) {
                    continue;
                }
                if (state.registered) {
                    result.state = 1;
                }
                rats.append(rats.length() > 1 ? "," : "").append(state.type);
                result.cells.add(record);
            }
            result.ratJson = "{\"rat\":" + rats.append(']') + "}";
            return result.cells.isEmpty() ? null : result;
        } catch (Exception e) {
            Logger.error(e);
            return null;
        }
    }

    public static CellRecord toRecord(CellState state) {
        CellRecord record = new CellRecord();
        record.flag = (byte) (state.registered ? 1 : 0);
        record.mode = 1;
        int age = (int) Math.max(0, (System.currentTimeMillis() - state.lastUpdateUtcMills) / 1000);
        switch (state.type) {
            case 1:
            case 4: {
                GsmCellTower tower = new GsmCellTower();
                tower.mcc = state.mcc;
                tower.mnc = state.mnc;
                tower.lac = state.lac;
                tower.cid = state.cid;
                tower.signal = state.signalStrength;
                tower.arfcn = state.arfcn;
                tower.bsic = state.newpci;
                tower.timingAdvance = state.timingAdvance;
                tower.age = age;
                record.type = 1;
                record.tower = tower;
                return record;
            }
            case 2: {
                TunnelDispatcher tower = new TunnelDispatcher();
                tower.mcc = state.mcc;
                tower.sid = state.sid;
                tower.nid = state.nid;
                tower.bid = state.bid;
                tower.latitude = state.latitude;
                tower.longitude = state.longitude;
                tower.signal = state.signalStrength;
                record.type = 2;
                record.tower = tower;
                return record;
            }
            case 3: {
                LteCellTower tower = new LteCellTower();
                tower.mcc = state.mcc;
                tower.mnc = state.mnc;
                tower.tac = state.lac;
                tower.ci = state.cid;
                tower.signal = state.signalStrength;
                tower.pci = state.pci;
                tower.earfcn = state.arfcn;
                tower.age = age;
                record.type = 4;
                record.tower = tower;
                return record;
            }
            case 6: {
                NrCellTower tower = new NrCellTower();
                tower.mcc = state.mcc;
                tower.mnc = state.mnc;
                tower.tac = state.lac;
                tower.nci = state.nci;
                tower.signal = state.signalStrength;
                tower.pci = state.pci;
                tower.arfcn = state.arfcn;
                tower.age = age;
                record.type = 3;
                record.tower = tower;
                return record;
            }
            default:
                return null;
        }
    }
}
