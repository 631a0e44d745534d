/*
 * Compares positioning fingerprints and turns scan data into match keys. Cells are equal when
 * their identity fields match, and cell lists when they match position by position. Wi-Fi scans
 * are compared by shared MAC counts against a threshold, or by cosine similarity over 0/1 vectors
 * built from MAC sets. collectMacs hands isSimilarFingerprint an array plus a count returned
 * through a one-element array. fillCells sorts neighbours in place with the shared cidComparator
 * before turning each one into a CellFingerprint.CellKey.
 */
package com.amap.location.fingerprint.match;

import com.amap.location.common.model.CellState;
import com.amap.location.common.model.CellStatus;
import com.amap.location.common.model.FPS;
import com.amap.location.common.model.WiFi;
import com.amap.location.common.model.WifiStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Class <code>FingerprintMatcher</code> help to match two fingerprints.
 */
public class FingerprintMatcher {

    /**
     * Stateless, so one shared instance is enough; fillCells uses it to order neighbours.
     */
    public static CidComparator cidComparator = new CidComparator();

    /**
     * The same reference, including two nulls, counts as the same cell, but one null does not.
     * After type, mcc and mnc match, type 2 compares sid, nid and bid, and any other type compares
     * lac and cid.
     */
    public static boolean isSameCell(CellState cell1, CellState cell2) {
        if (cell1 == cell2) {
            return true;
        }
        if (cell1 == null || cell2 == null) {
            return false;
        }
        if (cell1.type != cell2.type) {
            return false;
        }
        if (cell1.mcc != cell2.mcc) {
            return false;
        }
        if (cell1.mnc != cell2.mnc) {
            return false;
        }
        // type 2 is a CDMA cell
        if (cell1.type != 2) {
            if (cell1.lac != cell2.lac) {
                return false;
            }
            if (cell1.cid != cell2.cid) {
                return false;
            }
        } else {
            if (cell1.sid != cell2.sid) {
                return false;
            }
            if (cell1.nid != cell2.nid) {
                return false;
            }
            if (cell1.bid != cell2.bid) {
                return false;
            }
        }
        return true;
    }

    /**
     * Order matters: [A, B] and [B, A] are different lists. Two null lists are equal, but a null
     * and an empty list are not.
     */
    public static boolean isSameCellList(List<CellState> list1, List<CellState> list2) {
        if (list1 == list2) {
            return true;
        }
        if (list1 == null || list2 == null) {
            return false;
        }
        if (list1.size() != list2.size()) {
            return false;
        }
        int size = list1.size();
        for (int i = 0; i < size; ++i) {
            if (!isSameCell(list1.get(i), list2.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Both fingerprints and their cellStatus must be non-null, because they are dereferenced
     * without checks.
     */
    public static boolean isSameFingerprint(FPS fp1, FPS fp2) {
        if (fp1 == fp2) {
            return true;
        }
        CellStatus cell1 = fp1.cellStatus;
        CellStatus cell2 = fp2.cellStatus;
        // Fails only when exactly one side has cellType 0. For example, 0 vs 1 returns false,
        // while 0 vs 0 skips the main-cell check but still compares neighbours.
        if ((cell1.cellType == 0
                || cell2.cellType == 0)
                && cell1.cellType != cell2.cellType) {
            return false;
        }
        if (cell1.cellType != 0) {
            CellState mainCall1 = cell1.mainCell == null ? cell1.mainCell2 : cell1.mainCell;
            CellState mainCall2 = cell2.mainCell == null ? cell2.mainCell2 : cell2.mainCell;
            if (!isSameCell(mainCall1, mainCall2)) {
                return false;
            }
        }
        // An empty but non-null cellStateList2 is still used here, whereas fillCells falls back to
        // neighbors when it is empty.
        List<CellState> neighbors1 = cell1.cellStateList2 == null ? cell1.neighbors : cell1.cellStateList2;
        List<CellState> neighbors2 = cell2.cellStateList2 == null ? cell2.neighbors : cell2.cellStateList2;
        if (!isSameCellList(neighbors1, neighbors2)) {
            return false;
        }
        return true;
    }

    /**
     * Calculate the similarity of two sets of mac address
     */
    public static double[] macSetSimilarity(HashSet<Long> set1, HashSet<Long> set2) {
        // Element 0 is the cosine, element 1 is coverage and element 2 is the shared count. All
        // three stay zero when both sets are empty.
        double[] result = new double[] { 0.0d, 0.0d, 0.0d };
        double[] V1;
        double[] V2;
        // union of two sets
        Set<Long> unionSet = new HashSet<Long>();
        unionSet.addAll(set1);
        unionSet.addAll(set2);
        // if the set size is 0, return zero array
        if (unionSet.size() == 0) {
            return result;
        }
        // convert mac address set to vector
        V1 = new double[unionSet.size()];
        V2 = new double[unionSet.size()];
        int i = 0;
        // HashSet order is arbitrary, but V1 and V2 are filled in the same pass, so index i refers
        // to the same MAC in both. For example, {A,B} and {B,C} give a cosine of 1/(√2·√2)=0.5, a
        // coverage of 1/2=0.5 and a shared count of 1.
        for (Long mac : unionSet) {
            V1[i] = set1.contains(mac) ? 1.0d : 0.0d;
            V2[i] = set2.contains(mac) ? 1.0d : 0.0d;
            i++;
        }
        // calculate
        return cosineSimilarity(V1, V2);
    }

    /**
     * Zero means no MAC, so two zero MACs never count as the same.
     */
    public static boolean isSameMac(long mac1, long mac2) {
        return mac1 != 0l && mac1 == mac2;
    }

    /**
     * This method calculate the similarity of two mac array. <code>sameRate</code>
     * is a threshold, if the similarity bigger than it, return true, otherwise false
     *
     * It also check if the two fingerprint contain zero mac address, if they are,
     * they are think to be similar
     */
    public static boolean isSimilarFingerprint(FPS fp1, FPS fp2, double sameRate) {
        if (fp1 == fp2) {
            return true;
        }
        // The one-element array is reused as an out parameter, so the first count must be read
        // before the second collectMacs call overwrites it.
        int[] macs1CountStore = new int[1];
        long[] macs1 = collectMacs(fp1, macs1CountStore);
        int macs1Count = macs1CountStore[0];
        long[] macs2 = collectMacs(fp2, macs1CountStore);
        int macs2Count = macs1CountStore[0];

        // Two fingerprints with no usable MACs are treated as similar.
        if (macs1Count == 0 && macs2Count == 0) {
            return true;
        }
        int sameMacCount = 0;
        int macs1AndMacs2Count = macs1Count + macs2Count;
        // macs is null only when its count is 0, so a null here just leaves sameMacCount at 0.
        if (null != macs1 && null != macs2) {
            for (int i = 0; i < macs1Count; i++) {
                long mac1 = macs1[i];
                for (int j = 0; j < macs2Count; j++) {
                    // The break counts each MAC of the first fingerprint at most once, even if it
                    // repeats in the second.
                    if (mac1 == macs2[j]) {
                        sameMacCount++;
                        break;
                    }
                }
            }
        }
        // Example: 4 and 6 MACs with 3 shared gives 3*2=6 >= 10*0.6=6, which is true. If one side
        // is empty and the other is not, the result is false for any positive sameRate.
        return sameMacCount * 2 >= macs1AndMacs2Count * sameRate;
    }

    /**
     * Puts the non-zero main MAC first, then every non-zero list MAC that differs from it. The
     * array is sized for all entries, so skipped MACs leave trailing zero slots, and only
     * countRet[0] tells how many are valid. For example, main M with list [M, A, 0] gives length
     * 4, entries M and A, and a count of 2.
     */
    public static long[] collectMacs(FPS fp, int[] countRet) {
        if (null != fp.wifiStatus) {
            long mainMac = 0l;
            if (null != fp.wifiStatus.mainWifi) {
                mainMac = fp.wifiStatus.mainWifi.mac;
                mainMac = (mainMac == 0l) ? 0l : mainMac;
            }
            List<WiFi> wifis = fp.wifiStatus.getWifiList();
            long[] macs = null;
            int index = 0;
            if (null != wifis && wifis.size() > 0) {
                if (mainMac != 0l) {
                    // The extra slot holds the main MAC ahead of the list.
                    macs = new long[wifis.size() + 1];
                    macs[index] = mainMac;
                    index++;
                } else {
                    macs = new long[wifis.size()];
                }
                long mac = 0;
                // Both branches skip the same MACs. ArrayList is read by index and other lists by
                // iterator, and duplicates within the list are kept.
                if (wifis instanceof ArrayList) {
                    int size = wifis.size();
                    for (int i = 0; i < size; i++) {
                        WiFi wiFi = wifis.get(i);
                        mac = wiFi.mac;
                        if (mac != 0 && mac != mainMac) {
                            macs[index] = mac;
                            index++;
                        }
                    }
                } else {
                    for (WiFi wifi : wifis) {
                        mac = wifi.mac;
                        if (mac != 0 && mac != mainMac) {
                            macs[index] = mac;
                            index++;
                        }
                    }
                }
            } else {
                if (mainMac != 0l) {
                    macs = new long[]{mainMac};
                    index = 1;
                }
            }
            // countRet is written on every path, so callers can always read it.
            countRet[0] = index;
            return macs;
        }
        countRet[0] = 0;
        return null;
    }

    /**
     * sum is the total of both set sizes and joinum is the intersection size, with the threshold
     * at 0.618. With 5 and 5 MACs, 4 shared gives 8 >= 6.18, which is true, while 3 shared gives
     * 6, which is false. Two empty sets pass only through sum == 0.
     */
    public static boolean isMacSetSimilar(HashSet<Long> set1, HashSet<Long> set2) {
        int sum = set1.size();
        int joinum = 0;
        if (!set2.isEmpty()) {
            sum += set2.size();
            for (Long mac : set2) {
                if (set1.contains(mac)) {
                    joinum++;
                }
            }
        }
        return joinum * 2 >= (sum * 0.618d) || (sum == 0);
    }

    /**
     * fp must be non-null. A null wifiStatus leaves fp unchanged, and zero MACs are never added.
     */
    public static void fillWifi(WifiStatus wifiStatus, WifiFingerprint fp) {
        if (null != wifiStatus) {
            if (null != wifiStatus.mainWifi) {
                fp.mainMac = wifiStatus.mainWifi.mac;
            }
            int numWiFis = wifiStatus.numWiFis();
            if (numWiFis > 0) {
                for (int i = 0; i < numWiFis; i++) {
                    WiFi wifi = wifiStatus.getWiFi(i);
                    long mac = wifi.mac;
                    if (mac != 0) {
                        fp.allMacs.add(mac);
                    }
                }
            }
            if (fp.mainMac != 0) {
                // allMacs is a HashSet, so a main MAC that also appears in the list is stored
                // once.
                fp.allMacs.add(fp.mainMac);
            }
        }
    }

    /**
     * Get the cosine similarity of two vectors
     */
    public static double[] cosineSimilarity(double[] v1, double[] v2) {
        // v2 must be at least as long as v1, since it is indexed up to v1.length.
        double[] result = new double[] { 0.0d, 0.0d, 0.0d };
        double modulus1 = 0.0d, modulus2 = 0.0d;
        double joinNum = 0.0;
        double onesetTwo = 0.0d;
        double oneNum = 0.0d;
        for (int i = 0; i < v1.length; ++i) {
            modulus1 += v1[i] * v1[i];
            modulus2 += v2[i] * v2[i];
            double v1Mulv2 = v1[i] * v2[i];
            joinNum += v1Mulv2;
            // Number of 1 in two sets
            if (v2[i] == 1.0d) {
                oneNum++;
                if (v1[i] == 1.0d) {
                    onesetTwo++;
                }
            }
        }
        // With no 1s in v2, coverage would divide by zero, so the zero result is returned.
        if (oneNum == 0.0d) {
            return result;
        }
        // Cosine similarity
        result[0] = joinNum / (Math.sqrt(modulus1) * Math.sqrt(modulus2));
        // Coverage
        result[1] = onesetTwo * 1.0d / oneNum;
        // Base number of the same partition
        result[2] = onesetTwo;
        // Retain two decimal places
        for (int i = 0; i < result.length - 1; i++) {
            if (result[i] > 1.0d) {
                result[i] = 1.0d;
            }
            result[i] = Math.round(result[i] * 100) / 100.0;
        }
        return result;
    }

    /**
     * Convert cell status to a cell fingerprint.
     */
    public static void fillCells(CellStatus cell, CellFingerprint fp) {
        // A null status or a cellType of 0 adds no keys.
        if (null == cell || cell.cellType == 0) {
            return;
        }
        // main cell
        CellState mainCell = cell.mainCell == null ? cell.mainCell2 : cell.mainCell;
        CellFingerprint.CellKey mainKey = toCellKey(mainCell);
        if (null != mainKey) {
            fp.cellKeys.add(mainKey);
        }
        // Neighbours come from cellStateList2, falling back to neighbors when it is null or empty.
        List<CellState> neighbors = cell.cellStateList2;
        if (neighbors == null || neighbors.size() == 0) {
            neighbors = cell.neighbors;
        }
        if (null == neighbors || neighbors.size() <= 0) {
            return;
        }
        // Sorts the caller's list in place by ascending cid, so the main key comes first and the
        // neighbour keys follow in cid order.
        Collections.sort(neighbors, cidComparator);
        for (CellState cellState : neighbors) {
            CellFingerprint.CellKey nKey = toCellKey(cellState);
            if (null != nKey) {
                fp.cellKeys.add(nKey);
            }
        }
    }

    /**
     * Converts a CellState to CellKey
     *
     * @param cellState Cell need to convert
     * @return CellKey object, if the input is illegal, such as null parameter or
     *         unknown type. return null
     */
    public static CellFingerprint.CellKey toCellKey(CellState cellState) {
        // Returns null for a null cell or a type-0 cell, and callers skip null keys.
        if (null == cellState || cellState.type == 0) {
            return null;
        }
        CellFingerprint.CellKey key = new CellFingerprint.CellKey();
        // CDMA cells store sid, nid and bid in place of mnc, lac and cid
        if (cellState.type == 2) {
            key.mcc = cellState.mcc;
            key.mnc = cellState.sid;
            key.lac = cellState.nid;
            key.cid = cellState.bid;
        } else {
            key.mcc = cellState.mcc;
            key.mnc = cellState.mnc;
            key.lac = cellState.lac;
            key.cid = cellState.cid;
        }
        return key;

    }

    /**
     * Orders cells by their cid.
     */
    public static class CidComparator implements Comparator {

        /**
         * Private, so instances come only from within FingerprintMatcher.
         */
        private CidComparator() {
        }

        public int compareCid(CellState o1, CellState o2) {
            // Integer.compare avoids the overflow that subtracting large cids could cause.
            return Integer.compare(o1.cid, o2.cid);
        }

        /**
         * The raw Comparator receives Objects, so anything that is not a CellState throws
         * ClassCastException.
         */
        @Override
        public int compare(Object o1, Object o2) {
            return compareCid((CellState)o1, (CellState)o2);
        }
    }

}
