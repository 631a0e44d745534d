package com.amap.location.collection.model;

import com.amap.location.common.model.CellStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * The cells of a collected record: the scanned ones, the radio types in use as JSON, the phone's
 * state (1 with a registered cell, 0 without) and the cells seen before.
 */
public class CellInfo {
    public ArrayList<CellRecord> cells = new ArrayList<>();
    public String ratJson = "";
    public byte state;
    public List<CellStatus.HistoryCell> historyCells = new ArrayList<>();
}
