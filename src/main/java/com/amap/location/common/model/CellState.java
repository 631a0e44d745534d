package com.amap.location.common.model;

/**
 * One cell as the phone sees it. type: 1 GSM, 2 CDMA, 3 LTE, 4 WCDMA, 6 NR. GSM-style cells use
 * mcc, mnc, lac and cid (tac and nci for NR); CDMA cells use sid, nid and bid, with the base
 * station's latitude and longitude in quarter seconds.
 */
public class CellState {
    public int type;
    public boolean registered;
    /**
     * True when read from CellInfo, false when from the older CellLocation api.
     */
    public boolean newApi;
    public int mcc;
    public int mnc;
    public int lac;
    public int cid;
    public long nci;
    public int sid;
    public int nid;
    public int bid;
    public int latitude;
    public int longitude;
    public int signalStrength = 99;
    public short pci = Short.MAX_VALUE;
    public int newpci = Integer.MAX_VALUE;
    public int arfcn = Integer.MAX_VALUE;
    public int timingAdvance = Integer.MAX_VALUE;
    public long lastUpdateUtcMills = System.currentTimeMillis();

    public CellState(int type, boolean registered, boolean newApi) {
        this.type = type;
        this.registered = registered;
        this.newApi = newApi;
    }

    public CellState(int type, boolean registered) {
        this(type, registered, true);
    }

    /**
     * The cell's identity with its radio type, e.g. "1#460#0#4566#12345".
     */
    public String getKey() {
        return type + "#" + getKeyWithOutInterface();
    }

    /**
     * The cell's identity alone, the same for a cell seen over two radio types.
     */
    public String getKeyWithOutInterface() {
        if (type == 2) {
            return sid + "#" + nid + "#" + bid;
        }
        return mcc + "#" + mnc + "#" + lac + "#" + (type == 6 ? nci : cid);
    }

    public boolean isValid() {
        if (type == 2) {
            return sid > 0 && nid >= 0 && bid > 0;
        }
        if (type == 6) {
            return lac > 0 && nci > 0;
        }
        return type != 0 && lac > 0 && cid > 0 && cid != Integer.MAX_VALUE;
    }

    @Override
    public String toString() {
        return "[" + getKey() + "," + signalStrength + "," + registered + "]";
    }
}
