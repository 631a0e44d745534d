package com.amap.location.common.util;

/**
 * Ranges of valid cell identities.
 */
public class CellUtils {

    public static boolean isValidLac(long lac) {
        return lac > 0 && lac <= 0xFFFFFF && lac != 0xFFFF;
    }

    public static boolean isValidCid(long cid) {
        return cid > 0 && cid != Integer.MAX_VALUE && cid != Long.MAX_VALUE;
    }

    public static boolean isValidPci(int pci) {
        return pci >= 0 && pci < Short.MAX_VALUE;
    }

    public static boolean isValidCdmaCell(int sid, int nid, int bid) {
        return sid > 0 && sid <= 0x7FFF && nid >= 0 && nid <= 0xFFFF && bid > 0 && bid <= 0xFFFF;
    }
}
