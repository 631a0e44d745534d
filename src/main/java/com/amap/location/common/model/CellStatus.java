package com.amap.location.common.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The cells of one scan: the registered main cell, its neighbours, and the cells seen before.
 * cellType has bit 1 for a GSM-style main cell, bit 2 for a CDMA one.
 */
public class CellStatus {
    public int cellType;
    public String networkOperator;
    public CellState mainCell;
    /**
     * The second registered cell of a dual-sim phone.
     */
    public CellState mainCell2;
    public List<CellState> neighbors = new ArrayList<>();
    /**
     * Every cell of the scan from the newer CellInfo api, or null when only the old api answered.
     */
    public List<CellState> cellStateList2;
    public List<HistoryCell> historyCells = new ArrayList<>();

    public List<HistoryCell> getHistoryCells() {
        return historyCells;
    }

    /**
     * A cell seen before this scan; lastUpdateTimeMills is in the elapsedRealtime clock.
     */
    public static class HistoryCell {
        public int type;
        public int lac;
        public int cid;
        public long nci;
        public int sid;
        public int nid;
        public int bid;
        public long lastUpdateTimeMills;
    }
}
