/*
 * Builds an encrypted FlatBuffers location request from a position header plus optional cell and
 * Wi-Fi observations. buildRequest resets the inherited builder and encodes the header. It then
 * encodes the cell and Wi-Fi sub-requests, and each of these first writes per-record distances
 * into the caller's CellRecord and WifiSignal objects. Only after all of them does it assemble the
 * outer table, since FlatBuffers does not allow creating nested objects while a table is open. The
 * finished bytes go through ByteEncoder and are then encrypted with the package name; any failure
 * is logged and gives null.
 */
package com.amap.location.cache;

import android.content.Context;
import android.os.SystemClock;

import com.amap.location.collection.model.BaseInfo;
import com.amap.location.collection.model.CellInfo;
import com.amap.location.collection.model.CellRecord;
import com.amap.location.collection.model.GsmCellTower;
import com.amap.location.collection.model.LteCellTower;
import com.amap.location.collection.model.NrCellTower;
import com.amap.location.collection.model.TunnelDispatcher;
import com.amap.location.collection.model.WifiSignal;
import com.amap.location.collection.model.fb.CdmaCell;
import com.amap.location.collection.model.fb.CdmaHistoryCell;
import com.amap.location.collection.model.fb.Cell;
import com.amap.location.collection.model.fb.CellRequest;
import com.amap.location.collection.model.fb.GsmCell;
import com.amap.location.collection.model.fb.GsmHistoryCell;
import com.amap.location.collection.model.fb.HistoryCellEntry;
import com.amap.location.collection.model.fb.LocationRequest;
import com.amap.location.collection.model.fb.LteCell;
import com.amap.location.collection.model.fb.NrCell;
import com.amap.location.collection.model.fb.RequestHeader;
import com.amap.location.collection.model.fb.Wifi;
import com.amap.location.collection.model.fb.WifiRequest;
import com.amap.location.collection.stats.CollectionStats;
import com.amap.location.collection.util.ContextUtils;
import com.amap.location.collection.util.EncryptUtils;
import com.amap.location.common.log.Logger;
import com.amap.location.common.util.ByteEncoder;
import com.amap.location.common.model.CellStatus;

import java.util.ArrayList;
import java.util.List;

public class LocationRequestEncoder extends ReusableBuilder {

    /**
     * Starts the shared buffer at 2048 bytes.
     */
    public LocationRequestEncoder() {
        super(2048);
    }

    public byte[] buildRequest(Context context, BaseInfo baseInfo,
                               CellInfo cellInfo, long sessionId,
                               List<WifiSignal> wifis) {
        super.reset();

        byte[] data = null;
        try {
            int baseInfoOffset = encodeBaseInfo(baseInfo);
            // -1 marks a sub-request as absent, and a created offset is positive, so the > 0
            // checks below tell the two apart.
            int cellRequest = -1;
            int wifiOffset = -1;
            // Null or empty inputs skip encoding entirely and leave the marker at -1.
            if (cellInfo != null && cellInfo.cells.size() > 0) {
                cellRequest = encodeCells(cellInfo);
            }
            if (wifis != null && wifis.size() > 0) {
                wifiOffset = encodeWifis(sessionId, wifis);
            }

            // All child objects are finished above, so the table is opened only now.
            LocationRequest.startLocationRequest(builder);
            LocationRequest.addBaseInfo(builder, baseInfoOffset);
            // encodeCells also returns -1 when any record has an unknown type, and the request is
            // then sent without cell data.
            if (cellRequest > 0) {
                LocationRequest.addCellRequest(builder, cellRequest);
            }
            if (wifiOffset > 0) {
                LocationRequest.addWifiRequest(builder, wifiOffset);
            }
            int locationRequest = LocationRequest.endLocationRequest(builder);
            builder.finish(locationRequest);

            // The raw FlatBuffers bytes are ByteEncoder-encoded first, and that result is
            // encrypted with the package name as key.
            data = EncryptUtils.encrypt(ContextUtils.getPackageName(context),
                    ByteEncoder.encode(builder.sizedByteArray()));
        } catch (Throwable e) {
            Logger.error(e);
        }
        return data;
    }

    private int encodeBaseInfo(BaseInfo baseInfo) {
        // Writes all header fields in one create call, passing provider and satellite count as
        // given with no range checks here.
        return RequestHeader.createRequestHeader(
                builder,
                baseInfo.time,
                baseInfo.longitude,
                baseInfo.latitude,
                baseInfo.altitude,
                baseInfo.accuracy,
                baseInfo.speed,
                baseInfo.bearing,
                baseInfo.provider,
                baseInfo.satelliteCount);
    }

    private int encodeCells(CellInfo cellInfo) {
        // Distances must be filled in before the loop below reads cell.distance into each Cell
        // table.
        computeCellDistances(cellInfo.cells);

        int cellRequest = -1;

        int size = cellInfo.cells.size();
        if (size > 0) {
            int[] cells = new int[size];
            for (int i = 0; i < size; i++) {
                CellRecord cell = cellInfo.cells.get(i);

                // Type codes map to tower classes: 1 GsmCellTower, 2 TunnelDispatcher written as a
                // CDMA cell, 3 NrCellTower, 4 LteCellTower; any other code leaves this at -1.
                int internalCell = -1;
                if (cell.type == 1) {
                    GsmCellTower cellTower = (GsmCellTower) cell.tower;
                    // Mode 0 picks the compact GSM form with only lac, cid, signal and age; any
                    // other mode also writes mcc, mnc, arfcn, bsic and timing advance.
                    if (cell.mode == 0) {
                        internalCell = GsmCell.createGsmCellCompact(builder,
                                cellTower.lac, cellTower.cid, cellTower.signal,
                                cellTower.age);
                    }
                    else {
                        internalCell = GsmCell.createGsmCell(builder,
                                cellTower.mcc, cellTower.mnc, cellTower.lac,
                                cellTower.cid, cellTower.signal, cellTower.arfcn,
                                cellTower.bsic, cellTower.timingAdvance, cellTower.age);
                    }
                } else if (cell.type == 3) {
                    NrCellTower cellTower = (NrCellTower) cell.tower;
                    internalCell = NrCell
                            .createNrCell(builder,
                                    cellTower.mcc, cellTower.mnc,
                                    cellTower.tac, cellTower.nci, cellTower.signal,
                                    cellTower.pci, cellTower.arfcn, cellTower.age);
                } else if (cell.type == 2 ) {
                    TunnelDispatcher cellTower = (TunnelDispatcher) cell.tower;
                    // Mode 0 writes the CDMA cell without a signal value; any other mode adds it.
                    if (cell.mode == 0) {
                        internalCell = CdmaCell.createCdmaCellCompact(builder,
                                cellTower.mcc, cellTower.sid, cellTower.nid,
                                cellTower.bid, cellTower.latitude, cellTower.longitude);
                    }
                    else {
                        internalCell = CdmaCell.createCdmaCell(builder,
                                cellTower.mcc, cellTower.sid, cellTower.nid,
                                cellTower.bid, cellTower.latitude, cellTower.longitude, cellTower.signal);
                    }
                } else if (cell.type == 4) {
                    LteCellTower cellTower = (LteCellTower) cell.tower;
                    internalCell = LteCell.createLteCell(builder,
                            cellTower.mcc, cellTower.mnc, cellTower.tac,
                            cellTower.ci, cellTower.signal, cellTower.pci,
                            cellTower.earfcn, cellTower.age);
                }

                // A single unrecognised type aborts the whole cell request with -1, even though
                // earlier cells were already written into the buffer.
                if (internalCell == -1) {
                    return -1;
                }

                cells[i] = Cell.createCell(builder,
                        cell.flag, cell.mode, cell.distance, cell.type, internalCell);
            }

            // The RAT string and the cells vector are created after all Cell tables and before the
            // history entries.
            int ratJson = builder.createString(cellInfo.ratJson);

            int cellTowerOffset = CellRequest.createCellsVector(builder, cells);

            int homeStatusSize = cellInfo.historyCells.size();
            // History cells go into a separate vector; an empty history list still yields an empty
            // vector.
            int[] homeStatusArray = new int[homeStatusSize];
            for(int i = 0; i < homeStatusSize; i++) {
                CellStatus.HistoryCell  homeStatus = cellInfo.historyCells.get(i);
                // age in seconds, clamped to the short range
                long diff = (SystemClock.elapsedRealtime() - homeStatus.lastUpdateTimeMills) / 1000L;
                // Example: an update 90500 ms ago gives 90. An age of 40000 s, or a negative age
                // from a later timestamp, becomes 32767, so the cast to short never wraps.
                if (diff > 32767L || diff < 0L) {
                    diff = 32767;
                }
                int homeOffest;
                byte type;
                // Only history type 2 is written as a CDMA entry with sid, nid and bid; every
                // other type, unknown ones included, is written as GSM with lac and cid and tagged
                // 1.
                if (homeStatus.type == 2) {
                    type = 2;
                    homeOffest = CdmaHistoryCell.createCdmaHistoryCell(builder, type, homeStatus.sid, homeStatus.nid
                    , homeStatus.bid, (short)diff);
                } else {
                    type = 1;
                    homeOffest = GsmHistoryCell.createGsmHistoryCell(builder, type, homeStatus.lac, homeStatus.cid
                    ,(short)diff);
                }

                // Each entry records the chosen type tag alongside the history-cell offset.
                homeStatusArray[i] = HistoryCellEntry.createHistoryCellEntry(builder, type, homeOffest);
            }

            int homeOffset = CellRequest.createHistoryVector(builder, homeStatusArray);
            // The returned offset carries the RAT string, the cell state, the cells vector and the
            // history vector.
            cellRequest = CellRequest.createCellRequest(builder,
                    ratJson,
                    cellInfo.state,
                    cellTowerOffset,
                    homeOffset);
        }

        return cellRequest;
    }

    private int encodeWifis(long sessionId, List<WifiSignal> wifis) {
        computeWifiDistances(wifis);

        int wifiRequest = -1;

        int size = wifis.size();
        // buildRequest only calls this with a non-empty list; the -1 fallback covers an empty one.
        if (size > 0) {
            int[] wifiArray = new int[size];
            for (int i = 0; i < size; i++) {
                WifiSignal wifi = wifis.get(i);

                // The BSSID string must exist before its Wifi table is created; a failed string
                // encode becomes an empty string via SafeFlatBufferBuilder.
                int bssid = builder.createString(wifi.bssid);

                // Example: with sessionId 7, a signal with id 7 is marked connected and one with
                // id 8 is not; id -1 is never connected, even when sessionId is -1.
                boolean isConnected =
                        wifi.id != -1 && wifi.id == sessionId;

                int internalWifi = Wifi.createWifi(
                        builder,
                        isConnected,
                        wifi.id,
                        wifi.rssi,
                        bssid,
                        wifi.distance,
                        wifi.frequency);

                wifiArray[i] = internalWifi;
            }
            int wifiArrayOffset = WifiRequest.createWifisVector(builder, wifiArray);
            wifiRequest = WifiRequest.createWifiRequest(builder, wifiArrayOffset);
        }

        return wifiRequest;
    }

    /**
     * Looks up a distance for each cell from CollectionStats, keyed by two tower identifiers, and
     * stores it on the record itself, so the caller's list is modified.
     */
    private void computeCellDistances(ArrayList<CellRecord> cells) {
        if (cells == null || cells.size() == 0) {
            return;
        }

        for (CellRecord cell : cells) {
            if (cell.type == 1) {
                GsmCellTower tower = (GsmCellTower) cell.tower;
                // GSM keys on lac and cid, NR on tac and nci, LTE on tac and ci, and CDMA on sid
                // and nid only; cells of other types keep the distance they already had.
                long dis = CollectionStats.cellKey(tower.lac, tower.cid);
                dis = CollectionStats.distance(dis);
                cell.distance = dis;
            } else if (cell.type == 3) {
                NrCellTower tower = (NrCellTower) cell.tower;
                long dis = CollectionStats.cellKey(tower.tac, tower.nci);
                dis = CollectionStats.distance(dis);
                cell.distance = dis;
            } else if (cell.type == 4) {
                LteCellTower tower = (LteCellTower) cell.tower;
                long dis = CollectionStats.cellKey(tower.tac, tower.ci);
                dis = CollectionStats.distance(dis);
                cell.distance = dis;
            } else if (cell.type == 2) {
                TunnelDispatcher tower = (TunnelDispatcher) cell.tower;
                long dis = CollectionStats.cellKey(tower.sid, tower.nid);
                dis = CollectionStats.distance(dis);
                cell.distance = dis;
            }
        }
    }

    /**
     * Overwrites each signal's distance from CollectionStats by its id; the list is not
     * null-checked here, and buildRequest never passes null.
     */
    private void computeWifiDistances(List<WifiSignal> wifis) {
        for (WifiSignal wifi : wifis) {
            wifi.distance = CollectionStats.wifiDistance(wifi.id);
        }
    }
}
