package com.amap.location.collection.model;

/**
 * One cell of a collected record. type: 1 GSM-style, 2 CDMA, 3 NR, 4 LTE, with the matching tower
 * (GsmCellTower, TunnelDispatcher, NrCellTower, LteCellTower); flag 1 for the registered cell;
 * mode 0 sends the compact form; distance the CollectionStats value of the cell.
 */
public class CellRecord {
    public byte type;
    public byte flag;
    public byte mode;
    public long distance;
    public Object tower;
}
