/*
 * Turns one raw GNSS measurement event into an optional location fix by running one or more native
 * solver passes, and reports every processed attempt as an encoded snapshot. processSample
 * throttles incoming samples, pulls the event and seed locations from the GnssDataSource, and
 * hands them to selectSolver, which tries solver types in a fixed fallback order through
 * computeGnssLocation. Each pass picks its seed position with chooseSource and writes status
 * codes, satellite counts and solverType into shared fields. reportStats, isFixResult and
 * uploadSnapshot read those fields before the fix is passed to the data source's callback. Road
 * link data arrives separately: sendLinkRequest asks for it through the status callback, and
 * updateNaviLink parses the reply into linkInfo, which later solver passes give to the native
 * core.
 */
package com.amap.location.sdk.gnss;

import android.location.GnssClock;
import android.location.GnssMeasurement;
import android.location.GnssMeasurementsEvent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.amap.location.common.log.Logger;
import com.amap.location.common.util.ByteEncoder;
import com.amap.location.gnssrtk.GnssObservation;
import com.amap.location.gnssrtk.LinkCoor;
import com.amap.location.gnssrtk.LinkInfo;
import com.amap.location.gnssrtk.RtkSolM;
import com.amap.location.gnssrtk.SatObservation;
import com.amap.location.sdk.fusion.IStatusCallback;
import com.amap.location.sdk.gnss2.schema.ClockEncoder;
import com.amap.location.sdk.gnss2.schema.LocationEncoder;
import com.amap.location.sdk.gnss2.schema.LocationExtEncoder;
import com.amap.location.sdk.gnss2.schema.MeasurementEncoder;
import com.amap.location.sdk.gnss2.schema.SnapshotBuilder;
import com.amap.location.sdk.runtime.report.ErrorReporter;
import com.amap.location.security.Core;
import com.google.flatbuffers.FlatBufferBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import org.json.JSONObject;

public class GnssAlgoSoft {
    public IStatusCallback callback;
    public Location lastResultLocation;
    public String naviInfo;
    public int satNums = 0;
    /**
     * Replaced on every solver pass; after a successful solve, index 4 is read as longitude and
     * index 5 as latitude.
     */
    public double[] solverState = new double[6];
    /**
     * Two-element status pair written by the native solver or by the early exits in
     * computeGnssLocation; reportStats, isFixResult and the snapshot all read it.
     */
    public int[] statusCodes = new int[2];
    /**
     * Wall-clock time in ms of the last sample that passed the throttle; used both for throttling
     * and for the link timeout check.
     */
    public long lastProcessTime;
    public int satCount = 0;
    public int measCount = 0;
    /**
     * Stays -1 unless a pass succeeds, so the snapshot shows which pass produced the fix.
     */
    public int solverType = -1;
    /**
     * Seed chosen by chooseSource: 0 for the last location, 1 for the current location, -1 for
     * none.
     */
    public int sourceType = -1;
    public boolean dualFreq = false;
    public long requestId;
    public long linkType;
    /**
     * Set only when a link request is sent on timeout; together with linkTimeout it also gives the
     * snapshot deadline.
     */
    public long lastFixTime;
    public LinkInfo linkInfo;
    /**
     * Milliseconds; recomputed by parseLinkInfo from the link header.
     */
    public int linkTimeout = 6000;

    /**
     * Runs one solver pass of the given type and returns a location only when the native call
     * returns 1; every other path returns null, and most of them leave a status pair behind.
     */
    private Location computeGnssLocation(int algoType, GnssMeasurementsEvent event, Location lastLocation, Location currentLocation, boolean usingBackup) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        // Types 2 and 3 run only when usingBackup (the dual-frequency flag) is set. If the link is
        // stale they request a new one and skip this pass: with lastFixTime 0, lastProcessTime
        // 7000 and timeout 6000, a request is sent, lastFixTime becomes 7000 and status becomes
        // {-3,3}.
        if (2 == algoType || 3 == algoType) {
            if (!usingBackup) {
                return null;
            }
            if (lastProcessTime - lastFixTime > linkTimeout) {
                sendLinkRequest(-1, GnssConfig.linkDistance);
                lastFixTime = lastProcessTime;
                statusCodes[0] = -3;
                statusCodes[1] = 3;
                return null;
            }
        }
        double[] initState = chooseSource(lastLocation, currentLocation);
        // Every type except 0 needs a seed; an all-zero result from chooseSource means no usable
        // location, so the pass stops with {-3,1}.
        if (algoType != 0) {
            if (initState[0] == 0.0d && initState[1] == 0.0d && initState[2] == 0.0d) {
                statusCodes[0] = -3;
                statusCodes[1] = 1;
                return null;
            }
        }
        // The same array goes to countSatellites and the native solver. Slot 0 holds the type,
        // slot 3 is raised to 7200 for types 0, 2 and 3 and stays 1800 for type 1, and slot 5
        // becomes 1 only for type 0. Slot 2 stays 0, so countSatellites never takes its config[2]
        // == 1 branches.
        double[] config = new double[]{(double) algoType, 15.0d, 0.0d, 1800.0d, 0.0d, 0.0d};
        if (algoType == 0) {
            config[3] = 7200.0d;
            config[5] = 1.0d;
        } else if (3 == algoType) {
            config[3] = 7200.0d;
        } else if (2 == algoType) {
            config[3] = 7200.0d;
        }
        int ret = -1;
        double speed = 0.0d;
        double bearing = 0.0d;
        double accuracy = 0.0d;
        RtkSolM solution = new RtkSolM();
        // Reset here so a failed pass earlier in the selectSolver chain cannot leak its state into
        // this pass.
        solverState = new double[6];
        statusCodes = new int[2];
        solverType = -1;
        GnssObservation observation = null;
        // Types 1 and 3 build the observation with observeAt, which also receives lastProcessTime;
        // types 0 and 2 use observe.
        if (algoType != 1 && algoType != 3) {
            observation = GnssSolver.observe(event.getMeasurements(), event.getClock());
        } else {
            observation = GnssSolver.observeAt(event.getMeasurements(), event.getClock(), lastProcessTime);
        }
        if (observation == null) {
            statusCodes[0] = -3;
            statusCodes[1] = 4;
            return null;
        }
        // satCount is the required minimum and satNums is the observation's own count; the solver
        // runs only when satNums reaches the minimum. For type 1 with GPS and Galileo satellites
        // present, 4 + 2 = 6 satellites are needed.
        satCount = countSatellites(config, observation.satObservations);
        satNums = observation.satNums;
        if (satNums >= satCount) {
            ret = Core.rtknchip(observation, initState, solverState, statusCodes, config, solution, linkInfo);
            if (ret == 1) {
                accuracy = GnssQualityCalculator.computeQuality(observation, solution);
            }
            // Bearing is atan2(speed[3], speed[4]) in degrees, shifted into 0 to 360, and speed is
            // the magnitude of the two values: for 3 and 4 this gives about 36.87 degrees and 5.
            if (statusCodes[1] == 1) {
                speed = solution.speed[3];
                double speedB = solution.speed[4];
                bearing = Math.toDegrees(Math.atan2(speed, speedB));
                if (bearing < 0.0d) {
                    bearing += 360.0d;
                }
                speed = Math.sqrt(Math.pow(speed, 2.0d) + Math.pow(speedB, 2.0d));
            }
        } else {
            statusCodes[0] = -4;
            statusCodes[1] = 5;
        }
        // ret stays -1 when the satellite check fails, so that path also ends here.
        if (ret != 1) {
            return null;
        }
        Location resultLocation = new Location("agnss");
        resultLocation.setTime(System.currentTimeMillis());
        resultLocation.setLongitude(solverState[4]);
        resultLocation.setLatitude(solverState[5]);
        resultLocation.setAccuracy((float) accuracy);
        resultLocation.setBearing((float) bearing);
        resultLocation.setSpeed((float) speed);
        Bundle extras = new Bundle();
        // Encodes the pass type, so type 1 gives "257".
        extras.putString("subtype", String.valueOf(algoType + 256));
        resultLocation.setExtras(extras);
        solverType = algoType;
        return resultLocation;
    }

    /**
     * Entry point for one sample; the whole method is skipped below API 26, where
     * GnssMeasurementsEvent is unavailable.
     */
    public void processSample(GnssDataSource dataSource) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        long current = System.currentTimeMillis();
        // Throttle: with timeoutMs 5000, a sample 3000 ms after the last one is skipped. Until a
        // first result has been delivered, every sample is processed.
        if (lastResultLocation != null && current - lastProcessTime < GnssConfig.timeoutMs) {
            return;
        }
        // Updated before the work starts, so a sample that fails or throws still counts toward the
        // throttle.
        lastProcessTime = current;
        try {
            GnssMeasurementsEvent event = dataSource.getMeasurements();
            if (event == null) {
                return;
            }
            measCount = event.getMeasurements().size();
            Location lastLocation = dataSource.getLastLocation();
            Location currentLocation = dataSource.getCurrentLocation();
            dualFreq = dataSource.isDualFreq();
            int algoType = GnssConfig.algoType;
            Location location = selectSolver(algoType, event, lastLocation, currentLocation, dualFreq);
            // Statistics are reported for every processed sample, whether or not a fix was found.
            reportStats(statusCodes);
            boolean isFixed = isFixResult(statusCodes);
            // A snapshot is sent when logging is on or the status pair counts as a fix; raw
            // measurements and clock are included only at log level 2 or on a fix. The cached
            // location is included only if it was the chosen seed (sourceType 0), and the current
            // location only if sourceType is 1.
            if (GnssConfig.logLevel != 0 || isFixed) {
                boolean needDetail = GnssConfig.logLevel == 2 || isFixed;
                uploadSnapshot(current, solverType, needDetail ? event.getMeasurements() : null,
                        needDetail ? event.getClock() : null, dualFreq, sourceType != 0 ? null : lastLocation,
                        dataSource.getLastLocationTime(), sourceType == 1 ? currentLocation : null, location);
            }
            if (location == null) {
                return;
            }
            LocationCallback locationCallback = dataSource.getCallback();
            // lastResultLocation changes only when a callback exists, so without one the throttle
            // at the top never engages.
            if (locationCallback != null) {
                locationCallback.onLocation(-1, location);
                lastResultLocation = location;
            }
        } catch (Exception e) {
            // Any failure is reported with its stack trace and the sample is dropped.
            ErrorReporter.report(100225, ("gnssAlgoSoft error:" + Log.getStackTraceString(e)).getBytes());
        }
    }

    /**
     * True for exactly three status pairs: (-2,1), (-3,2) and (-9,1).
     */
    private boolean isFixResult(int[] result) {
        if (result[0] == -2 && result[1] == 1) {
            return true;
        }
        if (result[0] == -3 && result[1] == 2) {
            return true;
        }
        return result[0] == -9 && result[1] == 1;
    }

    /**
     * Maps the configured type to a chain of passes that stops at the first non-null result: 0
     * runs pass 0, 1 runs pass 1, 2 runs 0 then 1, 3 runs 0, 1, 3, and 4 runs 0, 1, 3, 2. Each
     * pass overwrites the shared status fields, so they end up describing the last pass that wrote
     * them.
     */
    private Location selectSolver(int algoType, GnssMeasurementsEvent event, Location lastLocation, Location currentLocation, boolean usingBackup) {
        Location result;
        // 依次尝试各解算类型，直到得到定位结果
        switch (algoType) {
            case 0:
                result = computeGnssLocation(0, event, lastLocation, currentLocation, usingBackup);
                break;
            case 1:
                result = computeGnssLocation(1, event, lastLocation, currentLocation, usingBackup);
                break;
            case 2:
                result = computeGnssLocation(0, event, lastLocation, currentLocation, usingBackup);
                if (result == null) {
                    result = computeGnssLocation(1, event, lastLocation, currentLocation, usingBackup);
                }
                break;
            case 3:
                result = computeGnssLocation(0, event, lastLocation, currentLocation, usingBackup);
                if (result == null) {
                    result = computeGnssLocation(1, event, lastLocation, currentLocation, usingBackup);
                    if (result == null) {
                        result = computeGnssLocation(3, event, lastLocation, currentLocation, usingBackup);
                    }
                }
                break;
            case 4:
                result = computeGnssLocation(0, event, lastLocation, currentLocation, usingBackup);
                if (result == null) {
                    result = computeGnssLocation(1, event, lastLocation, currentLocation, usingBackup);
                    if (result == null) {
                        result = computeGnssLocation(3, event, lastLocation, currentLocation, usingBackup);
                        if (result == null) {
                            result = computeGnssLocation(2, event, lastLocation, currentLocation, usingBackup);
                        }
                    }
                }
                break;
            default:
                result = null;
                break;
        }
        return result;
    }

    /**
     * Seed priority is: last location within 20 s, current location within 20 s, last location
     * within 10 min, current location within 10 min. If none qualifies, the result stays all zeros
     * and sourceType is -1. Returns latitude, longitude and altitude.
     */
    private double[] chooseSource(Location location, Location location2) {
        double[] coords = new double[3];
        int source = -1;
        if (!isFresh(location, 20000)) {
            if (!isFresh(location2, 20000)) {
                if (isFresh(location, 600000)) {
                    source = 0;
                } else if (isFresh(location2, 600000)) {
                    source = 1;
                }
            } else {
                source = 1;
            }
        } else {
            source = 0;
        }
        if (source == 0) {
            coords[0] = location.getLatitude();
            coords[1] = location.getLongitude();
            coords[2] = location.getAltitude();
        } else if (source == 1) {
            coords[0] = location2.getLatitude();
            coords[1] = location2.getLongitude();
            coords[2] = location2.getAltitude();
        }
        sourceType = source;
        return coords;
    }

    private void reportStats(int[] codes) {
        // Combines the pair into one number: {-3,1} becomes 31 and is reported as 100331 for
        // single frequency or 100431 for dual. Distinct pairs give distinct numbers only while the
        // second absolute value is below 10.
        int code = (Math.abs(codes[0]) * 10) + Math.abs(codes[1]);
        ErrorReporter.report((dualFreq ? 100400 : 100300) + code);
    }

    /**
     * Expects a '#'-separated string. Its second part has a header of three comma-separated fields
     * followed by ';'-separated links. In each link, field 1 is the link type and fields from
     * index 3 on are space-separated coordinate pairs, stored in LinkCoor with the two values in
     * swapped order. Any parse error is reported and null is returned.
     */
    private LinkInfo parseLinkInfo(final String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        final LinkInfo linkInfo = new LinkInfo();
        try {
            final String[] parts = str.split("#");
            // 第三个逗号之前为头部，之后为以分号分隔的路段
            final int headerEnd = indexOfNth(parts[1], ",", 3);
            final String[] links = parts[1].substring(headerEnd + 1, parts[1].length()).split(";");
            for (final String link : links) {
                final String[] fields = link.split(",");
                final int type = Integer.parseInt(fields[1]);
                // A type 2 link that was not what was last requested triggers a new type 2 request
                // and discards this reply.
                if (type == 2 && linkType != 2L) {
                    sendLinkRequest(type, GnssConfig.linkDistance);
                    return null;
                }
                for (int j = 3; j < fields.length; ++j) {
                    final String[] point = fields[j].split(" ");
                    linkInfo.linkCoors.add(new LinkCoor(Double.parseDouble(point[1]), Double.parseDouble(point[0])));
                }
            }
            // The timeout comes from the third header field: a value of 210 gives 210 / 35 * 1000
            // = 6000 ms. It changes only after all links have parsed.
            linkTimeout = (int)(Float.parseFloat(parts[1].substring(0, headerEnd).split(",")[2]) / 35.0f * 1000.0f);
        }
        catch (Exception ex) {
            ErrorReporter.report(100225, ("getLinkInfo error:" + Log.getStackTraceString(ex)).getBytes());
            return null;
        }
        return linkInfo;
    }

    /**
     * Returns a minimum satellite count: a base set by the solver type plus one for each
     * constellation group present. Type 0 uses 3 (2 if config[2] is 1), type 1 uses 4 (3 if
     * config[2] is 1), type 2 uses 1 and type 3 uses 2.
     */
    public int countSatellites(final double[] config, final ArrayList<SatObservation> list) {
        double base = 3.0;
        int minSats;
        if (config[0] == 0.0) {
            minSats = ((config[2] == 1.0) ? 2 : 3);
        }
        else {
            if (config[0] == 1.0) {
                if (config[2] == 1.0) {
                    base = 3.0;
                }
                else {
                    base = 4.0;
                }
            }
            else if (config[0] == 2.0) {
                base = 1.0;
            }
            else if (config[0] == 3.0) {
                base = 2.0;
            }
            minSats = (int)base;
        }
        final HashSet<String> set = new HashSet<String>();
        for (final SatObservation satObservation : list) {
            // Names containing G, J or S count as one group, and R, E and C are one group each.
            // Checks run in this order, so a name matching several letters counts only for the
            // first, and names matching none are ignored.
            if (satObservation.satNum.contains("G") || satObservation.satNum.contains("J") || satObservation.satNum.contains("S")) {
                set.add("G");
            }
            else if (satObservation.satNum.contains("R")) {
                set.add("R");
            }
            else if (satObservation.satNum.contains("E")) {
                set.add("E");
            }
            else {
                if (!satObservation.satNum.contains("C")) {
                    continue;
                }
                set.add("C");
            }
        }
        return minSats + set.size();
    }

    /**
     * A null location or one at exactly (0,0) counts as stale. Otherwise its age is wall-clock
     * time minus its fix time, with the limit inclusive.
     */
    private boolean isFresh(final Location location, final long maxAgeMs) {
        if (location == null) {
            return false;
        }
        if (location.getLatitude() == 0.0 && location.getLongitude() == 0.0) {
            return false;
        }
        return System.currentTimeMillis() - location.getTime() <= maxAgeMs;
    }

    public void setStatusCallback(final IStatusCallback callback) {
        this.callback = callback;
    }

    /**
     * Sends {sdkRequestInfo:{requestType, requestID, linkType, ext}} as JSON under the "Links"
     * key. With no callback set, nothing is sent and requestId and linkType stay unchanged.
     * Exceptions are ignored.
     */
    private void sendLinkRequest(final int type, final int ext) {
        if (this.callback == null) {
            return;
        }
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("requestType", 0);
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            // updateNaviLink accepts only replies whose id is at least this value, so answers to
            // older requests are dropped.
            this.requestId = elapsedRealtime;
            jsonObject.put("requestID", String.valueOf(elapsedRealtime));
            // Remembered so parseLinkInfo can tell whether a type 2 link was already requested.
            this.linkType = type;
            jsonObject.put("linkType", type);
            jsonObject.put("ext", (Object)String.valueOf(ext));
            final JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("sdkRequestInfo", (Object)jsonObject);
            final Bundle bundle = new Bundle();
            bundle.putString("Links", jsonObject2.toString());
            this.callback.onStatus("CT3", -1L, -1L, bundle);
        }
        catch (Exception ex) {}
    }

    public void updateNaviLink(final String s) {
        try {
            final JSONObject jsonObject = new JSONObject(s);
            final int type = jsonObject.getInt("type");
            final long id = jsonObject.getLong("id");
            final String info = jsonObject.getString("info");
            // Only type 0 replies that are not older than the last request are used. linkInfo is
            // replaced even when parsing fails, so a bad reply clears the previous link, while
            // naviInfo keeps the last successful raw reply.
            if (id >= this.requestId && type == 0) {
                final LinkInfo linkInfo = this.parseLinkInfo(info);
                this.linkInfo = linkInfo;
                if (linkInfo != null) {
                    this.naviInfo = s;
                }
            }
        }
        catch (Exception ex) {
            Logger.d("gnssalgo", "update engine navi link error:" + ex);
        }
    }

    /**
     * Returns the index of the nth occurrence: for "a,b,c,d" with n 3 it returns 5. If the
     * separator is absent it returns -1.
     */
    private int indexOfNth(final String s, final String str, final int n) {
        int indexOf = s.indexOf(str);
        for (int i = 1; i < n; indexOf = s.indexOf(str, indexOf + 1), ++i) {}
        return indexOf;
    }

    /**
     * FlatBuffers needs every string, vector and child table built before startSnapshot, so all
     * offsets are created first. The build helpers return -1 for missing parts, and the > 0 checks
     * below leave those fields out.
     */
    private void uploadSnapshot(final long timestamp, final int algoType, final Collection<GnssMeasurement> collection, final GnssClock clock, final boolean dualFreq, final Location cachedLocation, final long cachedLocationTimeMs, final Location deviceLocation, final Location referenceLocation) {
        try {
            final FlatBufferBuilder flatBufferBuilder = new FlatBufferBuilder();
            final int cachedLocationOffset = this.buildLocationExt(flatBufferBuilder, cachedLocation, cachedLocationTimeMs);
            final int measurementsOffset = this.buildMeasurements(flatBufferBuilder, collection);
            final int clockOffset = this.buildClock(flatBufferBuilder, clock);
            final int deviceLocationOffset = this.buildLocation(flatBufferBuilder, deviceLocation);
            final int configOffset = flatBufferBuilder.createString(TextUtils.isEmpty(GnssConfig.cachePath) ? "null" : GnssConfig.cachePath);
            int naviInfoOffset = -1;
            if (GnssConfig.logLevel == 2) {
                naviInfoOffset = flatBufferBuilder.createString(!TextUtils.isEmpty(this.naviInfo) ? this.naviInfo : "null");
            }
            int statusOffset;
            if (this.statusCodes != null) {
                statusOffset = SnapshotBuilder.createStatusCodesVector(flatBufferBuilder, this.statusCodes);
            }
            else {
                statusOffset = -1;
            }
            // The reference location is stamped with elapsed realtime, while the cached location
            // carries the time passed in by the caller.
            final int referenceLocationOffset = this.buildLocationExt(flatBufferBuilder, referenceLocation, SystemClock.elapsedRealtime());
            SnapshotBuilder.startSnapshot(flatBufferBuilder);
            SnapshotBuilder.addTimestamp(flatBufferBuilder, timestamp);
            // Records the configured chain type; addSolverType below records the pass that
            // actually ran.
            SnapshotBuilder.addAlgoType(flatBufferBuilder, (byte)GnssConfig.algoType);
            if (cachedLocationOffset > 0) {
                SnapshotBuilder.addLocation(flatBufferBuilder, cachedLocationOffset);
            }
            if (deviceLocationOffset > 0) {
                SnapshotBuilder.addFallbackLocation(flatBufferBuilder, deviceLocationOffset);
            }
            SnapshotBuilder.addMeasCount(flatBufferBuilder, (short)this.measCount);
            SnapshotBuilder.addUsedSats(flatBufferBuilder, (short)this.satNums);
            SnapshotBuilder.addSatCount(flatBufferBuilder, (short)this.satCount);
            if (measurementsOffset > 0) {
                SnapshotBuilder.addMeasurements(flatBufferBuilder, measurementsOffset);
            }
            if (clockOffset > 0) {
                SnapshotBuilder.addClock(flatBufferBuilder, clockOffset);
            }
            SnapshotBuilder.addConfig(flatBufferBuilder, configOffset);
            SnapshotBuilder.addSolverType(flatBufferBuilder, (byte)algoType);
            if (statusOffset > 0) {
                SnapshotBuilder.addSolution(flatBufferBuilder, statusOffset);
            }
            if (referenceLocationOffset > 0) {
                SnapshotBuilder.addRefLocation(flatBufferBuilder, referenceLocationOffset);
            }
            SnapshotBuilder.addDualFreq(flatBufferBuilder, (byte)(dualFreq ? 1 : 0));
            if (naviInfoOffset > 0) {
                SnapshotBuilder.addNaviInfo(flatBufferBuilder, naviInfoOffset);
            }
            SnapshotBuilder.addDeadline(flatBufferBuilder, this.lastFixTime + this.linkTimeout);
            flatBufferBuilder.finish(SnapshotBuilder.endSnapshot(flatBufferBuilder));
            // Flag 2 is Base64.NO_WRAP, so the result is one line without line breaks.
            final String encodeToString = Base64.encodeToString(ByteEncoder.encode(flatBufferBuilder.sizedByteArray()), 2);
            if (!TextUtils.isEmpty(encodeToString)) {
                ErrorReporter.report(100234, encodeToString.getBytes());
            }
        }
        catch (Exception ex) {
            ErrorReporter.report(100225, ("algo soft update error:" + Log.getStackTraceString(ex)).getBytes());
        }
    }

    private int buildLocation(final FlatBufferBuilder flatBufferBuilder, final Location location) {
        if (location != null) {
            return LocationEncoder.createLocation(flatBufferBuilder, location.getTime(), this.getLocType(location), location.getLatitude(), location.getLongitude());
        }
        return -1;
    }
    
    /**
     * Reads the "locType" extra and falls back to 0 when extras are missing or unreadable.
     */
    private int getLocType(final Location location) {
        int locType = 0;
        try {
            final Bundle extras = location.getExtras();
            if (extras != null) {
                locType = extras.getInt("locType", 0);
            }
        }
        catch (Exception ex) {}
        return locType;
    }

    private int buildLocationExt(final FlatBufferBuilder flatBufferBuilder, final Location location, final long elapsedTime) {
        if (location != null) {
            return LocationExtEncoder.createLocation(flatBufferBuilder, location.getTime(), location.getLatitude(), location.getLongitude(), location.getAccuracy(), location.getSpeed(), location.getBearing(), location.getAltitude(), elapsedTime);
        }
        return -1;
    }
    
    /**
     * Null entries are dropped, and an empty result gives -1 so the snapshot omits the field.
     * Optional values that are absent are written as -9999.
     */
    private int buildMeasurements(final FlatBufferBuilder flatBufferBuilder, final Collection<GnssMeasurement> collection) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && collection != null) {
            final ArrayList<GnssMeasurement> list = new ArrayList<GnssMeasurement>();
            for (final GnssMeasurement gnssMeasurement : collection) {
                if (gnssMeasurement != null) {
                    list.add(gnssMeasurement);
                }
            }
            final int size = list.size();
            if (size == 0) {
                return -1;
            }
            final int[] offsets = new int[size];
            for (int i = 0; i < size; ++i) {
                final GnssMeasurement measurement = list.get(i);
                String codeType;
                // Code type exists only from API 29; before that, or when absent, the literal
                // string "null" is stored.
                if (Build.VERSION.SDK_INT >= 29 && measurement.hasCodeType()) {
                    codeType = measurement.getCodeType();
                }
                else {
                    codeType = "null";
                }
                // The string must be built before its measurement table, because FlatBuffers does
                // not allow nested construction.
                final int codeTypeOffset = flatBufferBuilder.createString(codeType);
                offsets[i] = MeasurementEncoder.createMeasurement(flatBufferBuilder, measurement.describeContents(), measurement.getAccumulatedDeltaRangeMeters(), measurement.getAccumulatedDeltaRangeState(), measurement.getAccumulatedDeltaRangeUncertaintyMeters(), measurement.hasAutomaticGainControlLevelDb() ? measurement.getAutomaticGainControlLevelDb() : -9999.0, measurement.hasCarrierCycles() ? measurement.getCarrierCycles() : -9999L, measurement.hasCarrierFrequencyHz() ? measurement.getCarrierFrequencyHz() : -9999.0f, measurement.hasCarrierPhase() ? measurement.getCarrierPhase() : -9999.0, measurement.hasCarrierPhaseUncertainty() ? measurement.getCarrierPhaseUncertainty() : -9999.0, measurement.getCn0DbHz(), codeTypeOffset, measurement.getConstellationType(), measurement.getMultipathIndicator(), measurement.getPseudorangeRateMetersPerSecond(), measurement.getPseudorangeRateUncertaintyMetersPerSecond(), measurement.getReceivedSvTimeNanos(), measurement.getReceivedSvTimeUncertaintyNanos(), measurement.hasSnrInDb() ? measurement.getSnrInDb() : -9999.0, measurement.getState(), measurement.getSvid(), measurement.getTimeOffsetNanos());
            }
            return SnapshotBuilder.createMeasurementsVector(flatBufferBuilder, offsets);
        }
        return -1;
    }

    private int buildClock(final FlatBufferBuilder flatBufferBuilder, final GnssClock gnssClock) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && gnssClock != null) {
            // Uses the same -9999 marker for each optional clock value that is absent.
            return ClockEncoder.createClock(flatBufferBuilder, gnssClock.describeContents(), gnssClock.hasBiasNanos() ? gnssClock.getBiasNanos() : -9999.0, gnssClock.hasBiasUncertaintyNanos() ? gnssClock.getBiasUncertaintyNanos() : -9999.0, gnssClock.hasDriftNanosPerSecond() ? gnssClock.getDriftNanosPerSecond() : -9999.0, gnssClock.hasDriftUncertaintyNanosPerSecond() ? gnssClock.getDriftUncertaintyNanosPerSecond() : -9999.0, gnssClock.hasFullBiasNanos() ? gnssClock.getFullBiasNanos() : -9999L, gnssClock.getHardwareClockDiscontinuityCount(), gnssClock.hasLeapSecond() ? gnssClock.getLeapSecond() : -9999, gnssClock.getTimeNanos(), gnssClock.hasTimeUncertaintyNanos() ? gnssClock.getTimeUncertaintyNanos() : -9999.0);
        }
        return -1;
    }
}
