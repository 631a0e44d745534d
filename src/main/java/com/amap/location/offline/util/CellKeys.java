package com.amap.location.offline.util;

import com.amap.location.common.model.CellState;
import com.amap.location.common.model.CellStatus;

/**
 * Keys of the offline data: a cell by its identity, an access point by its mac.
 */
public class CellKeys {

    /**
     * The main cell's key without radio type, "" without a main cell.
     */
    public static String buildKey(CellStatus cellStatus) {
        CellState cell = cellStatus == null ? null : cellStatus.mainCell;
        return cell == null ? "" : cell.getKeyWithOutInterface();
    }

    /**
     * A stable id of the key; -1 for an empty key.
     */
    public static long toId(String key) {
        if (key == null || key.isEmpty()) {
            return -1;
        }
        long hash = 1125899906842597L;
        for (int i = 0; i < key.length(); i++) {
            hash = 31 * hash + key.charAt(i);
        }
        return hash & Long.MAX_VALUE;
    }

    /**
     * An access point's id is its mac; -1 when there is none.
     */
    public static long toId(long mac) {
        return mac > 0 ? mac : -1;
    }
}
