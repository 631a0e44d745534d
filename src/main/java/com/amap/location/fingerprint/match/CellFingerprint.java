package com.amap.location.fingerprint.match;

import java.util.ArrayList;
import java.util.List;

/**
 * The cells of a scan as keys, the main cell first.
 */
public class CellFingerprint {
    public List<CellKey> cellKeys = new ArrayList<>();

    /**
     * A cell's identity; CDMA cells keep sid, nid and bid in mnc, lac and cid.
     */
    public static class CellKey {
        public int mcc;
        public int mnc;
        public int lac;
        public int cid;

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof CellKey)) {
                return false;
            }
            CellKey k = (CellKey) o;
            return mcc == k.mcc && mnc == k.mnc && lac == k.lac && cid == k.cid;
        }

        @Override
        public int hashCode() {
            return ((mcc * 31 + mnc) * 31 + lac) * 31 + cid;
        }

        @Override
        public String toString() {
            return mcc + "#" + mnc + "#" + lac + "#" + cid;
        }
    }

    @Override
    public String toString() {
        return cellKeys.toString();
    }
}
