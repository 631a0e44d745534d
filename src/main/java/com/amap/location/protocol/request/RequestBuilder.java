/*
 * Fills a caller-supplied ApsRequestBean with device settings, cell, WiFi, cached-location and
 * history data, then returns whatever the bean's createMessageHandler produces. buildRequest is
 * the entry point: it sets fixed fields from ProtocolConfig, CountryCodeChecker and
 * TunnelDispatcher, then calls the add* helpers. Each helper reads from an FPS or a list and
 * writes its own request fields. Each helper catches its own exceptions, so a failure leaves only
 * its fields unset, and buildRequest's own catch lets the handler still be created from a partly
 * filled bean. The static extraBytes is read on every build, and list sizes are capped (127 for
 * cells and locations, 25 for WiFi).
 */
package com.amap.location.protocol.request;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.amap.location.common.TunnelDispatcher;
import com.amap.location.common.log.Logger;
import com.amap.location.common.util.MacUtils;
import com.amap.location.common.model.AmapLoc;
import com.amap.location.common.model.CellState;
import com.amap.location.common.model.CellStatus;
import com.amap.location.common.model.FPS;
import com.amap.location.common.model.HisLocation;
import com.amap.location.common.model.WiFi;
import com.amap.location.common.model.WifiStatus;
import com.amap.location.protocol.cache.LocationCache;
import com.amap.location.protocol.config.ProtocolConfig;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import unnamed.Anchor;
import unnamed.ApsRequestBean;
import unnamed.BytePayload;
import unnamed.CellHistory;
import unnamed.CellList;
import unnamed.CellSignalInfo;
import unnamed.DataSource;
import unnamed.GeoContext;
import unnamed.GeoPointList;
import unnamed.GpsPointList;
import unnamed.LocationType;
import unnamed.BaseConfig;
import unnamed.NetworkInfoPacket;
import unnamed.NetworkType2;
import unnamed.PacketBody;
import unnamed.PacketList;
import unnamed.RecordList;
import unnamed.StatusFlags;
import unnamed.SubRecord;

public class RequestBuilder {

    /**
     * One shared instance used to sort every WiFi scan list; the nested class's constructor is
     * private, so instances are only created inside RequestBuilder.
     */
    public static RssiComparator rssiComparator = new RssiComparator();

    /**
     * Static and shared across all builds: while null the request context is cleared; once set,
     * every later buildRequest decodes these bytes into a fresh GeoContext.
     */
    public static byte[] extraBytes = null;

    public RequestBuilder() {
    }

    /**
     * The request bean is mutated in place and also returned through its handler.
     * crossDomainString is appended to the network string, adcode becomes the city, rawData is
     * attached only when encryptData is true, and the cached session is only read when
     * enableBiometricRecords is true. maxNeighbourCells is passed to LocationCache.getLocations.
     */
    public static BaseConfig buildRequest(Context context, ApsRequestBean request, FPS resultFps, byte[] rawData,
                                              List<HisLocation> historyLocations, String crossDomainString, String adcode,
                                              String category, boolean isHttps, boolean useLowPrecise, boolean encryptData,
                                              int maxNeighbourCells, boolean enableBiometricRecords) {
        // Any exception below stops filling at that point; it is discarded, and
        // createMessageHandler still runs on whatever was already set.
        try {
            // Only the first two flags vary per call (https and low precision); the other two are
            // always sent as false.
            StatusFlags options = new StatusFlags();
            options.setFlag1(isHttps);
            options.setFlag2(useLowPrecise);
            options.setFlag4(false);
            options.setFlag8(false);
            request.setConfig(options);
            request.setUserId(ProtocolConfig.userId);
            request.setSignature(ProtocolConfig.signature);
            request.setTimestamp(ProtocolConfig.timestamp);
            request.setRegion(null);
            request.setChannel(CountryCodeChecker.getChannel());
            request.setModel(CountryCodeChecker.getModel());
            request.setOs(null);
            // When a cross-domain string is present the network value becomes "network*cross", for
            // example a network string n and cross string x give "n*x"; null or empty leaves it
            // unchanged.
            String networkString = CountryCodeChecker.getNetworkType(context);
            if (!TextUtils.isEmpty(crossDomainString)) {
                networkString = networkString + "*" + crossDomainString;
            }
            request.setNetworkType(networkString);
            request.setCarrier(TunnelDispatcher.getRemark(context));
            request.setLocale(TunnelDispatcher.getLocale(context));
            // Wrapped separately so a failing session lookup is logged and the rest of the request
            // is still built; an empty result leaves session info unset.
            try {
                String sessionInfoString = TunnelDispatcher.getSessionInfo(context);
                if (!TextUtils.isEmpty(sessionInfoString)) {
                    SubRecord sessionInfo = new SubRecord();
                    sessionInfo.setValue(sessionInfoString);
                    request.setSessionInfo(sessionInfo);
                }
            } catch (Exception e2) {
                Logger.error(e2);
            }
            request.setClientVersion(ProtocolConfig.clientVersion);
            request.setDeviceToken(ProtocolConfig.deviceToken);
            request.setCity(adcode);
            request.setRegionCode(TunnelDispatcher.getClientInfo());
            request.setServiceName(CountryCodeChecker.getServiceName(context));
            request.setDeviceType(NetworkType2.fromCode((byte) CountryCodeChecker.getDeviceType()));
            request.setPlatform(DataSource.None);
            // Cell, WiFi and cached locations are added here; history cells and history locations
            // are added further down, after the session and raw data fields.
            addCellInfo(request, resultFps);
            addWifiInfo(request, resultFps);
            addGpsLocations(request, LocationCache.getInstance().getLocations(maxNeighbourCells));
            request.setTag(null);
            // The GeoContext is created every call but only attached when extraBytes has been set.
            GeoContext geoFenceContext = new GeoContext();
            if (extraBytes != null) {
                geoFenceContext.decode(extraBytes);
                request.setContext(geoFenceContext);
            } else {
                request.setContext((GeoContext) null);
            }
            // An empty PacketList is always attached as the extra field.
            PacketList agroup = new PacketList();
            request.setExtra(agroup);
            BytePayload sdkSession = new BytePayload();
            String sdkSessionStr = null;
            // With enableBiometricRecords false the string stays null, so the isEmpty check below
            // clears the session; the bytes use the platform default charset.
            if (enableBiometricRecords) {
                sdkSessionStr = LocationCache.getInstance().getSession();
            }
            if (!TextUtils.isEmpty(sdkSessionStr)) {
                sdkSession.setData(sdkSessionStr.getBytes());
                request.setSession(sdkSession);
            } else {
                request.setSession((BytePayload) null);
            }
            if (encryptData) {
                request.setRawData(rawData);
            } else {
                request.setRawData((byte[]) null);
            }
            addHistoryCells(request, resultFps);
            request.setEncoding(TunnelDispatcher.getEncoding());
            addHistoryLocations(request, historyLocations);
            request.setRemark(TunnelDispatcher.getExtraRemark());
        } catch (Exception e) {
        }
        // Runs outside the try, so the handler is produced even when an earlier step threw and
        // left fields unset.
        return request.createMessageHandler();
    }

    /**
     * cellType is treated as bit flags: bit 1 sends the main cell through setGps plus up to 127
     * neighbours through setSensor; bit 2, only when bit 1 is clear, sends the main cell through
     * setLocation; bit 8 sends the operator string; bit 4 sends the full cell list through
     * setRoute. Ages are whole seconds since lastUpdateUtcMills, and a negative timestamp gives
     * age 0. A null mainCell throws and is swallowed, skipping every later block.
     */
    public static void addCellInfo(ApsRequestBean request, FPS gyrometer) {
        try {
            CellStatus cellStatus = gyrometer.cellStatus;
            long currentTime = System.currentTimeMillis();
            if (cellStatus != null && cellStatus.cellType != 0) {
                // A cellType outside the signed byte range becomes 0, so neither main-cell branch
                // runs; for example cellType 5 sets bits 1 and 4, giving a main cell here and the
                // cell list below.
                byte byteValue = clampSignal(cellStatus.cellType, 0);
                if ((byteValue & 1) != 0) {
                    CellSignalInfo mainCell = new CellSignalInfo();
                    mainCell.setLac(cellStatus.mainCell.mcc);
                    mainCell.setCid(cellStatus.mainCell.mnc);
                    mainCell.setMnc(cellStatus.mainCell.lac);
                    mainCell.setTime(cellStatus.mainCell.cid);
                    mainCell.setRadioType(clampSignal(cellStatus.mainCell.signalStrength, 99));
                    // Integer division truncates, for example an update 12,500 ms ago gives 12
                    // seconds.
                    mainCell.setSignal(cellStatus.mainCell.lastUpdateUtcMills < 0 ? 0 : (int) ((currentTime - cellStatus.mainCell.lastUpdateUtcMills) / 1000L));
                    request.setGps(mainCell);
                    if (cellStatus.neighbors != null && cellStatus.neighbors.size() > 0) {
                        // The loop ends at whichever comes first, the end of the neighbour
                        // collection or 127 entries.
                        int neighborCount = Math.min(127, cellStatus.neighbors.size());
                        Anchor neighborList = new Anchor();
                        Iterator<CellState> it = cellStatus.neighbors.iterator();
                        for (int i = 0; it.hasNext() && i < neighborCount; i++) {
                            CellState cellStateNeighbor = it.next();
                            Anchor.NeighborCell neighbor = new Anchor.NeighborCell();
                            neighbor.setCid(cellStateNeighbor.cid);
                            neighbor.setLac(cellStateNeighbor.lac);
                            neighbor.setSignal(clampSignal(cellStateNeighbor.signalStrength, 99));
                            neighbor.setAge(cellStateNeighbor.lastUpdateUtcMills < 0 ? 0 : (int) ((currentTime - cellStateNeighbor.lastUpdateUtcMills) / 1000L));
                            neighborList.add(neighbor);
                        }
                        request.setSensor(neighborList);
                    }
                } else if ((byteValue & 2) != 0) {
                    NetworkInfoPacket cdmaInfo = new NetworkInfoPacket();
                    cdmaInfo.setTargetId(cellStatus.mainCell.bid);
                    cdmaInfo.setSequenceNo(cellStatus.mainCell.latitude);
                    cdmaInfo.setTimestamp(cellStatus.mainCell.longitude);
                    cdmaInfo.setPacketLength(cellStatus.mainCell.mcc);
                    cdmaInfo.setSourceId(cellStatus.mainCell.nid);
                    cdmaInfo.setCommandType(cellStatus.mainCell.sid);
                    cdmaInfo.setType(clampSignal(cellStatus.mainCell.signalStrength, 99));
                    cdmaInfo.setStrength(cellStatus.mainCell.lastUpdateUtcMills < 0 ? 0 : (int) ((currentTime - cellStatus.mainCell.lastUpdateUtcMills) / 1000L));
                    request.setLocation(cdmaInfo);
                }
            }
            // The bit-8 and bit-4 checks use the raw cellType rather than the clamped byte, so
            // they still apply when the main-cell branches were skipped.
            if (cellStatus != null && cellStatus.networkOperator != null && (cellStatus.cellType & 8) != 0) {
                request.setTaskId(cellStatus.networkOperator);
            }
            if (cellStatus != null && (cellStatus.cellType & 4) != 0) {
                // A null cellStateList2 throws here and is caught, leaving the route unset.
                int count = Math.min(127, cellStatus.cellStateList2.size());
                if (count > 0) {
                    CellList cellList = new CellList();
                    for (int i = 0; i < count; i++) {
                        CellState cellStateForeground = cellStatus.cellStateList2.get(i);
                        int cellType = cellStateForeground.type;
                        boolean registered = cellStateForeground.registered;
                        int tictime = cellStateForeground.lastUpdateUtcMills < 0 ? 0 : (int) ((currentTime - cellStateForeground.lastUpdateUtcMills) / 1000L);
                        int stateType = cellStateForeground.type;
                        // Only types 1, 2, 3, 4 and 6 produce entries; any other type is skipped,
                        // so the list can hold fewer than count entries, or none, and is still set
                        // on the request.
                        if (stateType == 1) {
                            CellList.GsmCell gsmCell = new CellList.GsmCell();
                            gsmCell.setFlag(cellStateForeground.registered);
                            gsmCell.setSignal(tictime);
                            gsmCell.setTime(cellStateForeground.cid);
                            gsmCell.setMnc(cellStateForeground.lac);
                            gsmCell.setLac(cellStateForeground.mcc);
                            gsmCell.setCid(cellStateForeground.mnc);
                            gsmCell.setRadioType(clampSignal(cellStateForeground.signalStrength, 99));
                            gsmCell.setLac2(cellStateForeground.newpci);
                            gsmCell.setCellId(cellStateForeground.arfcn);
                            gsmCell.setRssi(cellStateForeground.timingAdvance);
                            cellList.add(gsmCell);
                        } else if (stateType == 2) {
                            CellList.CdmaCell cdmaCell = new CellList.CdmaCell();
                            cdmaCell.setFlag(cellStateForeground.registered);
                            cdmaCell.setPacketLength(cellStateForeground.mcc);
                            cdmaCell.setCommandType(cellStateForeground.sid);
                            cdmaCell.setSourceId(cellStateForeground.nid);
                            cdmaCell.setTargetId(cellStateForeground.bid);
                            cdmaCell.setStrength(tictime);
                            cdmaCell.setType(clampSignal(cellStateForeground.signalStrength, 99));
                            cdmaCell.setSequenceNo(cellStateForeground.latitude);
                            cdmaCell.setTimestamp(cellStateForeground.longitude);
                            cellList.add(cdmaCell);
                        } else if (stateType == 3) {
                            CellList.WcdmaCell wcdmaCell = new CellList.WcdmaCell();
                            wcdmaCell.setFlag(cellStateForeground.registered);
                            wcdmaCell.setSystemId(cellStateForeground.mcc);
                            wcdmaCell.setNetworkId(cellStateForeground.mnc);
                            wcdmaCell.setBaseStationId(cellStateForeground.lac);
                            wcdmaCell.setLatitude(cellStateForeground.cid);
                            wcdmaCell.setSpeed(tictime);
                            wcdmaCell.setSignalLevel(clampSignal(cellStateForeground.signalStrength, 99));
                            wcdmaCell.setBearing(cellStateForeground.newpci);
                            wcdmaCell.setCellId(cellStateForeground.arfcn);
                            wcdmaCell.setTimestamp(cellStateForeground.timingAdvance);
                            cellList.add(wcdmaCell);
                        } else if (stateType == 4) {
                            CellList.LteCell lteCell = new CellList.LteCell();
                            lteCell.setFlag(cellStateForeground.registered);
                            lteCell.setTileWidth(cellStateForeground.mcc);
                            lteCell.setTileHeight(cellStateForeground.mnc);
                            lteCell.setOffsetX(cellStateForeground.lac);
                            lteCell.setOffsetY(cellStateForeground.cid);
                            lteCell.setMinLevel(tictime);
                            lteCell.setMode(clampSignal(cellStateForeground.signalStrength, 99));
                            lteCell.setMaxLevel(cellStateForeground.newpci);
                            lteCell.setStartTime(cellStateForeground.arfcn);
                            lteCell.setEndTime(cellStateForeground.timingAdvance);
                            cellList.add(lteCell);
                        } else if (stateType == 6) {
                            CellList.NrCell nrCell = new CellList.NrCell();
                            nrCell.setFlag(cellStateForeground.registered);
                            nrCell.setMaxX(cellStateForeground.mcc);
                            nrCell.setMaxY(cellStateForeground.mnc);
                            nrCell.setSpeed(tictime);
                            nrCell.setTimestamp(cellStateForeground.nci);
                            nrCell.setFlags(cellStateForeground.lac);
                            nrCell.setMode(clampSignal(cellStateForeground.signalStrength, 99));
                            nrCell.setMaxSpeed(cellStateForeground.newpci);
                            nrCell.setDistance(cellStateForeground.arfcn);
                            nrCell.setRemain(cellStateForeground.timingAdvance);
                            cellList.add(nrCell);
                        }
                    }
                    request.setRoute(cellList);
                }
            }
        } catch (Exception e2) {
        }
    }

    /**
     * A null cellStatus or history list throws and is caught, so nothing is uploaded. Every entry
     * is sent as not registered. The cap of 127 is applied before filtering, so fewer entries may
     * be sent.
     */
    public static void addHistoryCells(ApsRequestBean request, FPS resultFps) {
        try {
            List<CellStatus.HistoryCell> historyCells = resultFps.cellStatus.getHistoryCells();
            int cellSize = Math.min(127, historyCells.size());
            if (cellSize > 0) {
                CellHistory cellHistory = new CellHistory();
                for (int i = 0; i < cellSize; i++) {
                    CellStatus.HistoryCell historyCell = historyCells.get(i);
                    byte byteValue = (byte) historyCell.type;
                    // Types 1-4 and 6 are reported; 5 is skipped
                    if (byteValue >= 1 && byteValue <= 6 && byteValue != 5) {
                        // Age is measured against SystemClock.elapsedRealtime, so it is only
                        // meaningful when lastUpdateTimeMills uses that same clock; for example
                        // 100,000 ms now and 40,000 ms at update give 60 seconds.
                        int tictime = (int) ((SystemClock.elapsedRealtime() - historyCell.lastUpdateTimeMills) / 1000);
                        int cellType = historyCell.type;
                        if (cellType == 1) {
                            CellHistory.GsmCell gsmCell = new CellHistory.GsmCell();
                            gsmCell.setRegistered(false);
                            gsmCell.setLac(historyCell.lac);
                            gsmCell.setCid(historyCell.cid);
                            gsmCell.setAge(tictime);
                            cellHistory.add(gsmCell);
                        } else if (cellType == 2) {
                            CellHistory.CdmaCell cdmaCell = new CellHistory.CdmaCell();
                            cdmaCell.setRegistered(false);
                            cdmaCell.setSid(historyCell.sid);
                            cdmaCell.setNid(historyCell.nid);
                            cdmaCell.setBid(historyCell.bid);
                            cdmaCell.setAge(tictime);
                            cellHistory.add(cdmaCell);
                        } else if (cellType == 3) {
                            // WcdmaCell and LteCell are assigned to GsmCell variables, so they are
                            // GsmCell subtypes and are filled through the same lac, cid and age
                            // setters.
                            CellHistory.GsmCell wcdmaCell = new CellHistory.WcdmaCell();
                            wcdmaCell.setRegistered(false);
                            wcdmaCell.setLac(historyCell.lac);
                            wcdmaCell.setCid(historyCell.cid);
                            wcdmaCell.setAge(tictime);
                            cellHistory.add(wcdmaCell);
                        } else if (cellType == 4) {
                            CellHistory.GsmCell lteCell = new CellHistory.LteCell();
                            lteCell.setRegistered(false);
                            lteCell.setLac(historyCell.lac);
                            lteCell.setCid(historyCell.cid);
                            lteCell.setAge(tictime);
                            cellHistory.add(lteCell);
                        } else if (cellType == 6) {
                            CellHistory.NrCell nrCell = new CellHistory.NrCell();
                            nrCell.setRegistered(false);
                            nrCell.setLac(historyCell.lac);
                            nrCell.setNci(historyCell.nci);
                            nrCell.setAge(tictime);
                            cellHistory.add(nrCell);
                        }
                    }
                }
                request.setUpload(cellHistory);
            }
        } catch (Exception e) {
        }
    }

    /**
     * A connected network is sent through setBody, and the scan list, strongest first, through
     * setPayload. A main WiFi whose mac is 0 is treated as no connection. Any exception, including
     * a non-WiFi element reaching the comparator, is swallowed and leaves later fields unset.
     */
    public static void addWifiInfo(ApsRequestBean request, FPS gyrometer) {
        try {
            long currentTime = System.currentTimeMillis();
            WifiStatus wifiStatus = gyrometer.wifiStatus;
            long connectedWifiMac = wifiStatus != null && wifiStatus.mainWifi != null ? wifiStatus.mainWifi.mac : 0;
            if (connectedWifiMac != 0) {
                PacketBody connectedWifi = new PacketBody();
                SubRecord mac = new SubRecord();
                mac.setValue(MacUtils.toMacString(connectedWifiMac));
                connectedWifi.setHeader(mac);
                // An RSSI outside the signed byte range is sent as -113.
                connectedWifi.setKind(clampSignal(wifiStatus.mainWifi.rssi, -113));
                connectedWifi.setText(wifiStatus.mainWifi.ssid);
                // Unlike the cell ages, there is no guard for negative timestamps, so a future or
                // unset update time yields a negative or very large age.
                connectedWifi.setLength((int) ((currentTime - wifiStatus.mainWifi.lastUpdateUtcMills) / 1000L));
                request.setBody(connectedWifi);
            }
            if (wifiStatus != null && wifiStatus.getWifiList() != null && wifiStatus.getWifiList().size() > 0) {
                List<WiFi> wifiList = wifiStatus.getWifiList();
                // Sorts the list object returned by getWifiList in place, so the caller's list is
                // reordered as well.
                Collections.sort(wifiList, rssiComparator);
                // Keeps the 25 strongest after sorting; for example 40 scanned networks send the
                // first 25.
                int wifiSize = Math.min(25, wifiList.size());
                if (wifiSize > 0) {
                    RecordList wifiRecords = new RecordList();
                    for (int i = 0; i < wifiSize; i++) {
                        WiFi wifi = wifiList.get(i);
                        RecordList.Record record = new RecordList.Record();
                        record.setPayload(new SubRecord(MacUtils.toMacString(wifi.mac)));
                        record.setLength((int) ((currentTime - wifi.lastUpdateUtcMills) / 1000L));
                        record.setExtra((short) wifi.frequency);
                        record.setKind(clampSignal(wifi.rssi, -113));
                        // Names are always shown; the fallback index is the entry's position in
                        // the sorted list.
                        record.setText(formatSsid(wifi.ssid, true, i));
                        wifiRecords.add(record);
                    }
                    // The trailer measures seconds since the whole scan on the elapsedRealtime
                    // clock, while each record's age above uses wall-clock time.
                    wifiRecords.setTrailer((int) ((SystemClock.elapsedRealtime() - gyrometer.wifiStatus.updateTime) / 1000L));
                    request.setPayload(wifiRecords);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * A null list sets nothing; at most the first 127 entries are sent in list order.
     */
    public static void addGpsLocations(ApsRequestBean request, List<AmapLoc> list) {
        if (list != null) {
            try {
                long currentTime = System.currentTimeMillis();
                int min = Math.min(127, list.size());
                if (min > 0) {
                    GeoPointList points = new GeoPointList();
                    for (int i = 0; i < min; i++) {
                        AmapLoc location = list.get(i);
                        GeoPointList.GeoPoint point = new GeoPointList.GeoPoint();
                        point.setLongitude(location.getLon());
                        point.setLatitude(location.getLat());
                        // Accuracy is rounded and kept in 0..65535, then stored as a short, so
                        // values above 32767 keep the same 16 bits but read back negative as a
                        // Java short; for example 40000 becomes -25536.
                        point.setAccuracy((short) clampUnsigned16(Math.round(location.getAccuracy())));
                        point.setLocationType(LocationType.parseType(location.getRetype()));
                        // A time in the future gives 0 and anything older than 65535 seconds is
                        // pinned at 65535 before the same short cast.
                        point.setAge((short) clampUnsigned16((int) ((currentTime - location.getTime()) / 1000L)));
                        points.add(point);
                    }
                    request.setResponse(points);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns "unkwn" for an empty SSID, otherwise the SSID with '*' replaced by '.',
     * or the index when the name is hidden or 32 UTF-8 bytes or longer.
     */
    public static String formatSsid(String ssid, boolean showName, int i) {
        String result;
        if (!TextUtils.isEmpty(ssid)) {
            if (showName) {
                String replace = ssid.replace("*", ".");
                try {
                    // The limit counts UTF-8 bytes, not characters: 16 characters of 3 bytes each
                    // make 48 bytes, so the index is returned.
                    if (replace.getBytes("UTF-8").length >= 32) {
                        return String.valueOf(i);
                    }
                    return replace;
                } catch (Exception e) {
                    return String.valueOf(i);
                }
            } else {
                result = String.valueOf(i);
            }
        } else {
            result = "unkwn";
        }
        return result;
    }

    /**
     * A null or empty list leaves the option unset; at most 127 entries are sent in order.
     * Coordinates are stored as integers scaled by HisLocation.INT_LATLNG and divided back to
     * doubles here. The age has no guard, so a future time yields a negative value.
     */
    public static void addHistoryLocations(ApsRequestBean request, List<HisLocation> list) {
        try {
            if (list != null && list.size() > 0) {
                long currentTime = System.currentTimeMillis();
                int n = Math.min(127, list.size());
                GpsPointList locations = new GpsPointList();
                for (int i = 0; i < n; i++) {
                    GpsPointList.GpsPoint point = new GpsPointList.GpsPoint();
                    HisLocation location = list.get(i);
                    point.setAge((int) ((currentTime - location.time) / 1000L));
                    point.setLongitude(((double) location.lon) / HisLocation.INT_LATLNG);
                    point.setLatitude(((double) location.lat) / HisLocation.INT_LATLNG);
                    point.setRadius(location.radius);
                    // Location type, retype and subretype are passed through unchanged in a single
                    // attributes object.
                    point.setAttributes(new GpsPointList.GpsPoint.PointAttributes(location.locType, location.retype, location.subretype));
                    locations.add(point);
                }
                request.setOption(locations);
            }
        } catch (Exception e) {
        }
    }

    /** Values outside the signed byte range are replaced by invalidVal. */
    public static byte clampSignal(int value, int invalidVal) {
        // For example -200 with invalidVal 99 gives 99, while 50 passes through as 50; invalidVal
        // is cast to a byte too, so callers pass values that fit, such as 0, 99 or -113.
        return (byte) ((value > 127 || value < -128) ? invalidVal : value);
    }

    /**
     * Pins a value to 0..65535: negatives give 0, for example -5 gives 0 and 70000 gives 65535.
     */
    public static int clampUnsigned16(int val) {
        if (val < 0) {
            return 0;
        } else {
            return val > 65535 ? 65535 : val;
        }
    }

    /** Orders WiFi entries by descending RSSI. */
    public static class RssiComparator implements Comparator {

        private RssiComparator() {
        }

        /**
         * Arguments are swapped in Integer.compare, so higher RSSI sorts first; Collections.sort
         * is stable, so equal RSSI keeps the scan order.
         */
        public int compareRssi(WiFi first, WiFi second) {
            return Integer.compare(second.rssi, first.rssi);
        }

        @Override
        public int compare(Object first, Object second) {
            // The raw Comparator casts blindly, so a non-WiFi element throws ClassCastException
            // out of the sort.
            return this.compareRssi((WiFi) first, (WiFi) second);
        }
    }

}
