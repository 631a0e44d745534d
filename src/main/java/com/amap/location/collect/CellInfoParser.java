/*
 * Turns Android telephony readings into CellState records. parseCellLocation handles the older
 * CellLocation API plus GSM neighbour lists. parseCellInfos handles a CellInfo list: it dispatches
 * each entry by subtype to a per-technology parser and puts the highest-ranked registered cell
 * first. Each parser returns null when the reading carries no usable identity. Operator codes come
 * either from the cell identity or from an operator string split by parseMccMnc, and validity
 * checks defer to CellUtils.
 */
package com.amap.location.collect;

import android.annotation.TargetApi;
import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthNr;
import android.telephony.NeighboringCellInfo;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import com.amap.location.common.log.Logger;
import com.amap.location.common.model.CellState;
import com.amap.location.common.util.CellUtils;
import com.amap.location.cache2.CellStateCache;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CellInfoParser
{
    public CellInfoParser()
    {
    }

    /**
     * Returns an empty list for a null location. A valid serving cell comes first. Neighbours are
     * appended only after a parsed GSM serving cell, each marked non-registered; those with an
     * invalid LAC or CID are skipped.
     */
    public static List<CellState> parseCellLocation(CellLocation cellLocation, List<NeighboringCellInfo> neighBoringCellInfoList, String mccMnc, Object offset)
    {
        if(cellLocation == null)
        {
            return Collections.emptyList();
        }
        int[] result = parseMccMnc(mccMnc);
        int mcc = result[0];
        int mnc = result[1];
        ArrayList cellStates = new ArrayList();
        boolean isGsm = true;
        CellState cellState = null;
        if(cellLocation instanceof GsmCellLocation)
        {
            cellState = parseGsmLocation(mcc, mnc, (GsmCellLocation)cellLocation);
            if(cellState != null)
            {
                cellStates.add(cellState);
            }
        }
        else if(cellLocation instanceof CdmaCellLocation)
        {
            isGsm = false;
            cellState = parseCdmaLocation(mcc, mnc, (CdmaCellLocation)cellLocation, offset);
            if(cellState != null)
            {
                cellStates.add(cellState);
            }
        }

        // A CDMA serving cell, or no valid serving cell, ends parsing here, so neighbour lists are
        // read only for GSM.
        if(cellState == null || !isGsm || neighBoringCellInfoList == null)
        {
            return cellStates;
        }
        int size = neighBoringCellInfoList.size();
        for(int i = 0; i < size; ++i)
        {
            NeighboringCellInfo neighBoringCellInfo = neighBoringCellInfoList.get(i);
            if(neighBoringCellInfo != null)
            {
                int lac = neighBoringCellInfo.getLac();
                int cid = neighBoringCellInfo.getCid();
                if(isValidCell(lac, cid))
                {
                    // Neighbours take the serving cell's operator codes, since NeighboringCellInfo
                    // carries none.
                    CellState neighBoringCellState = new CellState(1, false, false);
                    neighBoringCellState.mcc = mcc;
                    neighBoringCellState.mnc = mnc;
                    neighBoringCellState.lac = lac;
                    neighBoringCellState.cid = cid;
                    // Example: RSSI 10 becomes 10 * 2 - 113 = -93.
                    neighBoringCellState.signalStrength = toSignalDbm(neighBoringCellInfo.getRssi());
                    cellStates.add(neighBoringCellState);
                }
            }
        }

        return cellStates;
    }

    /**
     * Both LAC and CID must be valid, or null is returned. Signal strength is not set here.
     */
    public static CellState parseGsmLocation(int mcc, int mnc, GsmCellLocation gsmCellLocation)
    {
        CellState cellState = null;
        int lac = gsmCellLocation.getLac();
        int cid = gsmCellLocation.getCid();
        if(isValidCell(lac, cid))
        {
            cellState = new CellState(1, true, false);
            cellState.mcc = mcc;
            cellState.mnc = mnc;
            cellState.lac = lac;
            cellState.cid = cid;
        }
        return cellState;
    }

    /**
     * Uses the CDMA identity when sid, nid and bid pass the check. Otherwise, and only when offset
     * is non-null, it reads the GSM location held in the object's mGsmCellLoc field by reflection
     * and parses that as GSM. Any failure there, including a null field value, is logged and gives
     * null.
     */
    public static CellState parseCdmaLocation(int mcc, int mnc, CdmaCellLocation cdmaCellLocation, Object offset)
    {
        CellState cellState = null;
        int sid = cdmaCellLocation.getSystemId();
        int nid = cdmaCellLocation.getNetworkId();
        int bid = cdmaCellLocation.getBaseStationId();
        if(isValidCdma(sid, nid, bid))
        {
            cellState = new CellState(2, true, false);
            cellState.mcc = mcc;
            cellState.mnc = mnc;
            cellState.sid = sid;
            cellState.nid = nid;
            cellState.bid = bid;
            cellState.latitude = cdmaCellLocation.getBaseStationLatitude();
            cellState.longitude = cdmaCellLocation.getBaseStationLongitude();
        }
        else if(offset != null)
        {
            // Fall back to the GSM location kept inside the CDMA location object
            try
            {
                Field field = cdmaCellLocation.getClass().getDeclaredField("mGsmCellLoc");
                if(!field.isAccessible())
                {
                    // Opens access in case the field is not public, so that get can read it.
                    field.setAccessible(true);
                }

                GsmCellLocation gsmCellLocation = (GsmCellLocation)field.get(cdmaCellLocation);
                cellState = parseGsmLocation(mcc, mnc, gsmCellLocation);
            }
            catch (Throwable e)
            {
                Logger.exception(e);
            }
        }
        return cellState;
    }

    /**
     * Returns an empty list for null input. Unknown subtypes, and entries whose parser returns
     * null, are dropped. Rank decides which registered cell becomes primary: NR 6, GSM 4, LTE 3,
     * WCDMA 2, CDMA 1. NR is recognised only from API level Q.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static List<CellState> parseCellInfos(List<CellInfo> cellInfos, String mccMnc, CellStateCache cache)
    {
        if(cellInfos == null)
        {
            return Collections.emptyList();
        }
        int size = cellInfos.size();
        ArrayList cellStates = new ArrayList();
        CellState primaryCell = null;
        int primaryType = 0;

        for(int i = 0; i < size; ++i)
        {
            CellInfo cellInfo = (CellInfo)cellInfos.get(i);
            if(cellInfo != null)
            {
                boolean type = cellInfo.isRegistered();
                CellState cellState = null;
                int rank = 0;
                if(cellInfo instanceof CellInfoGsm)
                {
                    cellState = parseGsmInfo((CellInfoGsm)cellInfo, type);
                    rank = 4;
                }
                else if(cellInfo instanceof CellInfoLte)
                {
                    cellState = parseLteInfo((CellInfoLte)cellInfo, type);
                    rank = 3;
                }
                else if(cellInfo instanceof CellInfoWcdma)
                {
                    cellState = parseWcdmaInfo((CellInfoWcdma)cellInfo, type);
                    rank = 2;
                }
                else if(cellInfo instanceof CellInfoCdma)
                {
                    cellState = parseCdmaInfo((CellInfoCdma)cellInfo, mccMnc, type);
                    rank = 1;
                }
                else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cellInfo instanceof CellInfoNr)
                {
                    cellState = parseNrInfo((CellInfoNr)cellInfo, mccMnc, type);
                    rank = 6;
                }

                if(cellState != null)
                {
                    // The registered cell with the highest rank becomes the primary cell
                    if(type)
                    {
                        // Only a strictly higher rank replaces the primary, and the old primary is
                        // then appended as an ordinary entry; an equal rank keeps the earlier
                        // cell. Example: a registered LTE followed by a registered GSM makes GSM
                        // primary, with LTE in the list.
                        if(primaryType < rank)
                        {
                            if(primaryCell != null)
                            {
                                cellStates.add(primaryCell);
                            }

                            primaryCell = cellState;
                            primaryType = rank;
                        }
                        else
                        {
                            cellStates.add(cellState);
                        }
                    }
                    else
                    {
                        cellStates.add(cellState);
                    }
                }
            }
        }

        if(primaryCell != null)
        {
            // The primary goes to index 0. The others keep their scan order, and a displaced
            // primary sits where it was displaced.
            cellStates.add(0, primaryCell);
        }

        return cellStates;
    }

    /**
     * Kept when either the LAC and CID pair or the BSIC is valid, so null comes back only when
     * both fail. BSIC, ARFCN and newpci need API N, and timing advance needs O. Before N, pci
     * stays -1.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static CellState parseGsmInfo(CellInfoGsm cellInfo, boolean primary)
    {
        CellIdentityGsm cellIdentity = cellInfo.getCellIdentity();
        int lac = cellIdentity.getLac();
        int cid = cellIdentity.getCid();
        int pci = -1;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            pci = cellIdentity.getBsic();
        }

        if(!isValidCell(lac, cid) && !CellUtils.isValidPci(pci))
        {
            return null;
        }
        else
        {
            CellState cellState = new CellState(1, primary);
            cellState.mcc = cellIdentity.getMcc();
            cellState.mnc = cellIdentity.getMnc();
            cellState.lac = lac;
            cellState.cid = cid;
            cellState.signalStrength = cellInfo.getCellSignalStrength().getDbm();
            // The short pci field keeps values from 0 up to the class's char-literal ceiling.
            // Negative or larger values, including the -1 default, are stored as that ceiling,
            // while newpci keeps the raw value.
            cellState.pci = (short)(pci >= 0 && pci <= '翿'?pci:'翿');
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                cellState.arfcn = cellIdentity.getArfcn();
                cellState.newpci = pci;
            }

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                cellState.timingAdvance = cellInfo.getCellSignalStrength().getTimingAdvance();
            }

            return cellState;
        }
    }

    /**
     * Uses the same validity rule as GSM, with the PSC as the fallback code. It builds a type 4
     * record.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static CellState parseWcdmaInfo(CellInfoWcdma cellInfo, boolean primary)
    {
        CellIdentityWcdma cellIdentity = cellInfo.getCellIdentity();
        int lac = cellIdentity.getLac();
        int cid = cellIdentity.getCid();
        int psc = cellIdentity.getPsc();
        if(!isValidCell(lac, cid) && !CellUtils.isValidPci(psc))
        {
            return null;
        }
        else
        {
            CellState cellState = new CellState(4, primary);
            cellState.mcc = cellIdentity.getMcc();
            cellState.mnc = cellIdentity.getMnc();
            cellState.lac = lac;
            cellState.cid = cid;
            cellState.pci = (short)(psc >= 0 && psc <= '翿'?psc:'翿');
            cellState.signalStrength = cellInfo.getCellSignalStrength().getDbm();
            if(!isValidCell(lac, cid))
            {
                // A cell kept only because its code is valid gets time -1, and RecordCache.update
                // then skips it.
                cellState.lastUpdateUtcMills = -1L;
            }

            cellState.newpci = psc;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                cellState.arfcn = cellIdentity.getUarfcn();
            }

            return cellState;
        }
    }

    /**
     * Kept when the TAC and CI pair or the PCI is valid. The tracking area code goes into lac and
     * the cell identity into cid. EARFCN needs API N.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static CellState parseLteInfo(CellInfoLte cellInfo, boolean primary)
    {
        CellIdentityLte cellIdentity = cellInfo.getCellIdentity();
        int tac = cellIdentity.getTac();
        int cid = cellIdentity.getCi();
        int pci = cellIdentity.getPci();
        if(!isValidCell(tac, cid) && !CellUtils.isValidPci(pci))
        {
            return null;
        }
        else
        {
            CellState cellState = new CellState(3, primary);
            cellState.mcc = cellIdentity.getMcc();
            cellState.mnc = cellIdentity.getMnc();
            cellState.lac = tac;
            cellState.cid = cid;
            cellState.pci = (short)(pci >= 0 && pci <= '翿'?pci:'翿');
            cellState.signalStrength = cellInfo.getCellSignalStrength().getDbm();
            if(!isValidCell(tac, cid))
            {
                cellState.lastUpdateUtcMills = -1L;
            }

            cellState.newpci = pci;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                cellState.arfcn = cellIdentity.getEarfcn();
            }

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            {
                cellState.timingAdvance = cellInfo.getCellSignalStrength().getTimingAdvance();
            }

            return cellState;
        }
    }

    /**
     * CellIdentityCdma carries no operator codes, so they come from the mccMnc string. Returns
     * null when sid, nid and bid fail the check. Signal uses the CDMA dBm reading.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static CellState parseCdmaInfo(CellInfoCdma cellInfo, String mccMnc, boolean primary)
    {
        CellIdentityCdma cellIdentity = cellInfo.getCellIdentity();
        int sid = cellIdentity.getSystemId();
        int nid = cellIdentity.getNetworkId();
        int bid = cellIdentity.getBasestationId();
        if(!isValidCdma(sid, nid, bid))
        {
            return null;
        }
        else
        {
            CellState cellState = new CellState(2, primary);
            int[] mcc_mnc = parseMccMnc(mccMnc);
            cellState.mcc = mcc_mnc[0];
            cellState.mnc = mcc_mnc[1];
            cellState.sid = sid;
            cellState.nid = nid;
            cellState.bid = bid;
            cellState.latitude = cellIdentity.getLatitude();
            cellState.longitude = cellIdentity.getLongitude();
            cellState.signalStrength = cellInfo.getCellSignalStrength().getCdmaDbm();
            return cellState;
        }
    }

    public static CellState parseNrInfo(CellInfoNr cellInfo, String mccMnc, boolean primary)
    {
        CellState cellState = null;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            CellIdentityNr cellIdentity = null;
            cellIdentity = (CellIdentityNr) cellInfo.getCellIdentity();
            int tac = cellIdentity.getTac();
            int pci = cellIdentity.getPci();
            long nci = cellIdentity.getNci();
            if(!isValidNr(tac, nci) && !CellUtils.isValidPci(pci))
            {
                return null;
            }
            else
            {
                cellState = new CellState(6, primary);
                cellState.mcc = TextUtils.isEmpty(cellIdentity.getMccString())?'\uffff':Integer.parseInt(cellIdentity.getMccString());
                cellState.mnc = TextUtils.isEmpty(cellIdentity.getMncString())?'\uffff':Integer.parseInt(cellIdentity.getMncString());
                cellState.lac = tac;
                cellState.nci = nci;
                // The full NCI stays in nci; cid receives only its low 32 bits through the
                // narrowing cast.
                cellState.cid = (int)nci;
                cellState.newpci = pci;
                cellState.arfcn = cellIdentity.getNrarfcn();
                cellState.signalStrength = ((CellSignalStrengthNr)cellInfo.getCellSignalStrength()).getDbm();
            }
        }

        return cellState;
    }

    public static int[] parseMccMnc(String mccMnc)
    {
        int[] mcc_mnc = new int[]{'\uffff', '\uffff'};
        if(TextUtils.isEmpty(mccMnc))
        {
            return mcc_mnc;
        }
        else
        {
            try
            {
                mcc_mnc[0] = Integer.parseInt(mccMnc.substring(0, 3));
                mcc_mnc[1] = Integer.parseInt(mccMnc.substring(3));
            }
            catch (Exception e)
            {
                mcc_mnc[0] = '\uffff';
                mcc_mnc[1] = '\uffff';
            }

            if(mcc_mnc[0] == 0 && mcc_mnc[1] == 0)
            {
                mcc_mnc[0] = '\uffff';
                mcc_mnc[1] = '\uffff';
            }

            return mcc_mnc;
        }
    }

    /**
     * Both halves must pass. NR uses isValidNr instead because its cell identity is a long.
     */
    public static boolean isValidCell(int lac, int cid)
    {
        return CellUtils.isValidLac(lac) && CellUtils.isValidCid(cid);
    }

    public static boolean isValidNr(int tac, long nci)
    {
        return CellUtils.isValidLac(tac) && CellUtils.isValidCid(nci);
    }

    public static boolean isValidCdma(int sid, int nid, int bid)
    {
        return CellUtils.isValidCdmaCell(sid, nid, bid);
    }

    /**
     * Example: 0 gives -113 and 31 gives 31 * 2 - 113 = -51.
     */
    public static int toSignalDbm(int signal)
    {
        return signal * 2 - 113;
    }
}
