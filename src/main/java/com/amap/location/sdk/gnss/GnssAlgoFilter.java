/*
 * Runs one throttled GNSS quality check on each call to process and reports a result code to the
 * data source's callback. It then logs the run's inputs and outputs as a serialized record.
 * Depending on GnssConfig.mode, the check either builds a feature vector from the solver, Doppler,
 * pseudorange and residual extractors and scores it with RtkModel, or takes a single verdict from
 * the chip solver plus SolutionChecker or from the Doppler evaluator. The fields carry state
 * between calls: the last run time, a debounce counter over 0/1 verdicts, a consecutive-failure
 * counter and the record sequence. uploadRecord and its write helpers turn one run into a
 * FlatBuffers record that is Base64-encoded and sent through ErrorReporter.
 */
package com.amap.location.sdk.gnss;

import android.location.GnssClock;
import android.location.GnssMeasurement;
import android.location.GnssMeasurementsEvent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.amap.location.gnssrtk.GnssObservation;
import com.amap.location.gnssrtk.RtkSolM;
import com.amap.location.security.Core;
import com.google.flatbuffers.FlatBufferBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GnssAlgoFilter {
    /**
     * Incremented once per uploadRecord call and used as the record number. It is also passed to
     * the pseudorange extractor, and records stop once it reaches GnssConfig.logCount.
     */
    public int sequence = 0;
    /**
     * Counts consecutive identical 0/1 verdicts since the verdict last changed. It is compared
     * against dataCount or networkCount to decide when solutionValid flips.
     */
    public int stableCount;
    /**
     * Holds the previous 0/1 verdict. It starts at 0, so a first verdict of 0 continues the count
     * instead of resetting it.
     */
    public int lastResult;
    /**
     * Counts consecutive runs whose verdict was neither 0 nor 1. Any 0 or 1 verdict resets it to
     * 0.
     */
    public int failCount;
    /**
     * Wall-clock time of the last run that passed the throttle. It is also handed to the residual
     * extractor.
     */
    public long lastRunTime;
    /**
     * The debounced verdict. It flips only after a streak of equal verdicts reaches the required
     * count, and its current value decides which count applies next.
     */
    public boolean solutionValid = false;

    /**
     * Filled by Core.rtknchip. Only its first four entries are copied into the feature vector.
     */
    public double[] solution = new double[6];
    /**
     * Passed to the pseudorange extractor on every model run; this class never writes it.
     */
    public double[] refPosition = new double[2];
    public int[] status = new int[2];
    /**
     * Allocated on each model-mode run. The record includes it whenever it is non-null.
     */
    public double[] features;

    /**
     * Residual extractor kept across runs. It is fed the solver result, the run time and the
     * rotation samples.
     */
    public ResidualFeatures model = new ResidualFeatures();

    /**
     * Result codes sent to onResult: 0 means no change and is also used for skips; 1 and 2 mean
     * the debounced verdict just settled on 0 or 1; 3 means solver state -9 or errorCount
     * consecutive failures; 4 means a stale fix. An exception in the main block is reported and
     * ends the call with no callback.
     */
    public void process(GnssDataSource gnssDataSource) {
        // GnssMeasurementsEvent and the measurement getters need API 26, so older devices get code
        // 0 on every call.
        if (Build.VERSION.SDK_INT < 26) {
            gnssDataSource.getCallback().onResult(0, null);
            return;
        }
        Exception exception;
        int state = -1;
        int res = -1;
        GnssMeasurementsEvent event;
        RtkSolM solm = null;
        GnssObservation obs = null;
        long currentTime = System.currentTimeMillis();
        Location location = gnssDataSource.getLastLocation();
        // A fix older than 10 s is reported as code 4. A missing fix skips this check, and the
        // code further down handles a null location.
        if (location != null && currentTime - location.getTime() > 10000) {
            gnssDataSource.getCallback().onResult(4, null);
            return;
        }
        // Runs closer together than requestIntervalMs (1000 ms by default) return 0 without
        // updating lastRunTime. The interval is therefore measured from the last run that actually
        // executed.
        if ((currentTime - lastRunTime) < GnssConfig.requestIntervalMs) {
            gnssDataSource.getCallback().onResult(0, null);
            return;
        }
        lastRunTime = currentTime;
        try {
            //解算
            event = gnssDataSource.getMeasurements();
            // Solution and status are reallocated each run, so a branch that skips the solver
            // records zeros instead of the previous run's values.
            solution = new double[6];
            status = new int[2];
            double[] variance = new double[]{0, 30};
            solm = new RtkSolM();
            if (GnssConfig.mode == 1) {
                features = new double[32];
                // An RtkModel.size above 31 cannot fit the 32-slot vector. GnssConfig.mode is set
                // to 2, so later calls take the non-model branch unless mode is set back to 1.
                if (RtkModel.size > features.length - 1) {
                    //把开关置为2
                    GnssConfig.mode = 2;
                    com.amap.location.sdk.runtime.report.ErrorReporter.report(100225, ("modle size error:" + RtkModel.size).getBytes());
                    gnssDataSource.getCallback().onResult(0, null);
                    return;
                }
                // Layout when every flag is set: [0] solver flag, [1] satellite ratio, [2..5]
                // solution, [6..12] Doppler, [13..29] pseudorange, [30..31] residual, which gives
                // 6+7+17+2 = 32 slots. Disabled blocks are skipped and later blocks shift down;
                // with rtkFlags[0] off, packing starts at index 0.
                int offset = 0;
                if (GnssConfig.rtkFlags[0] == 1) {
                    obs = GnssSolver.observe(event.getMeasurements(), event.getClock());
                    if (obs == null) {
                        gnssDataSource.getCallback().onResult(0, null);
                        return;
                    }
                    // Reference position for the solver as latitude, longitude and altitude. It
                    // stays all zeros when no fix is available.
                    double[] pos = new double[3];
                    if (location != null) {
                        pos[0] = location.getLatitude();
                        pos[1] = location.getLongitude();
                        pos[2] = location.getAltitude();
                    }
                    state = Core.rtknchip(obs, pos, solution, status, variance, solm, null);
                    // State -9 ends the run with code 3 before any debounce or record. Other
                    // states only set the feature flag.
                    if (state == -9) {
                        gnssDataSource.getCallback().onResult(3, null);
                        return;
                    } else if (state == 1) {
                        features[0] = 1;
                    } else {
                        features[0] = 0;
                    }
                    // obs.satNums over the measurement count; for example, 8 of 20 gives 0.4.
                    features[1] = 1.0 * obs.satNums / event.getMeasurements().size();
                    System.arraycopy(solution, 0, features, 2, 4);
                    //位置特征确定偏移量
                    offset = 6;
                }
                if (GnssConfig.rtkFlags[1] == 1) {
                    //多普勒
                    System.arraycopy(DopplerFeatures.extract(event, gnssDataSource.getDopplerReference()), 0, features, offset, 7);
                    offset += 7;
                }
                if (GnssConfig.rtkFlags[2] == 1) {
                    //伪距
                    System.arraycopy(PseudorangeFeatures.extract(event.getMeasurements(), event.getClock(), sequence, location, refPosition), 0, features, offset, 17);
                    offset += 17;
                }
                // The residual block is added only when features[0] is 1. Otherwise its slots
                // remain zero.
                if (GnssConfig.rtkFlags[3] == 1 && features[0] == 1) {
                    //残差
                    System.arraycopy(model.extract(solm, lastRunTime, gnssDataSource.getSamples()), 0, features, offset, 2);
                }
                //模型
                res = RtkModel.predict(features);
            } else {
                // Non-model mode: type 0 uses the chip solver, and any other type uses the Doppler
                // evaluator alone.
                if (gnssDataSource.getType() == 0) {
                    obs = GnssSolver.observe(event.getMeasurements(), event.getClock());
                    if (obs == null) {
                        gnssDataSource.getCallback().onResult(0, null);
                        return;
                    }
                    // Fewer than 4 satellites skips the solver and forces res to -1, which counts
                    // as a failure below. The status values set here go into the record.
                    if (obs.satNums < 4) {
                        state = -1;
                        status[0] = -4;
                        status[1] = 1;
                        res = -1;
                    } else {
                        double[] pos = new double[3];
                        if (location != null) {
                            pos[0] = location.getLatitude();
                            pos[1] = location.getLongitude();
                            pos[2] = location.getAltitude();
                        }
                        state = Core.rtknchip(obs, pos, solution, status, variance, solm, null);
                        if (state == -9) {
                            gnssDataSource.getCallback().onResult(3, null);
                            return;
                        } else if (state == 1) {
                            // Only a solver state of 1 goes through SolutionChecker; any other
                            // state is passed through as the verdict.
                            res = SolutionChecker.check(solution);
                        } else {
                            res = state;
                        }
                    }
                } else {
                    //多普勒算法
                    res = DopplerFeatures.evaluate(event);
                }
            }
            int refresh = 0;
            //res == 0/1
            if (res == 0 || res == 1) {
                if (res != lastResult) {
                    stableCount = 0;
                }
                stableCount++;
                //稳定计数阈值取决于当前解是否有效
                int requireCount = solutionValid ? GnssConfig.networkCount : GnssConfig.dataCount;
                if (stableCount == requireCount) {
                    // A streak of 1s while already valid, or of 0s while invalid, still reports 2
                    // or 1 when the count is reached.
                    solutionValid = (res != 0);
                    if (!solutionValid) {
                        refresh = 1;
                    } else {
                        refresh = 2;
                    }
                }
                lastResult = res;
                failCount = 0;
            } else {
                // Failures leave stableCount and lastResult untouched, so a streak of equal
                // verdicts resumes across them.
                failCount++;
                // Once errorCount (20 by default) is reached, every further failure also returns 3
                // and skips the record, since only a 0/1 verdict resets failCount.
                if (failCount >= GnssConfig.errorCount) {
                    gnssDataSource.getCallback().onResult(3, null);
                    return;
                }
            }
            // Failures below the threshold arrive here with refresh 0. Every run reaching this
            // line is reported first and then logged.
            gnssDataSource.getCallback().onResult(refresh, null);
            uploadRecord(res, obs != null ? obs.satNums : -1, state, event.getMeasurements(),
                    event.getClock(), location, gnssDataSource.getLastLocationTime(), gnssDataSource.getCurrentLocation(),
                    gnssDataSource.getType(), gnssDataSource.getVersion(), gnssDataSource.getSamples());
        } catch (Exception e) {
            // The exception is only reported. lastRunTime was already updated before the try, so
            // the next attempt waits a full interval.
            exception = e;
            com.amap.location.sdk.runtime.report.ErrorReporter.report(100225,
                    ("gnssAlgoFilter error:" + Log.getStackTraceString(exception)).getBytes());
            return;
        }
    }

    /**
     * Builds one FlatBuffers record of the run. Every string, vector and sub-table is created
     * first, because a FlatBuffers table cannot be built while another is open; startRecord to
     * endRecord then adds only scalars and the gathered offsets. Helpers return -1 when they have
     * nothing to write, and the > 0 checks leave those fields out.
     */
    private void uploadRecord(int result, int satcount, int state, Collection<GnssMeasurement> measurements, GnssClock clock, Location location, long lastLocTime, Location refLocation, int type, String version, List<RotationSample> rotations) {
        sequence++;
        // sequence advances even when nothing is written. With logCount 1800, calls 1 to 1799 are
        // recorded and every later call returns here.
        if (sequence >= GnssConfig.logCount) {
            return;
        }
        try {
            FlatBufferBuilder builder = new FlatBufferBuilder();
            int detailLocation = writeLocationWithTime(builder, location, lastLocTime);
            int detailMeasurements = writeMeasurements(builder, measurements);
            int detailClock = writeClock(builder, clock);
            int loc = writeLocation(builder, refLocation);
            // An empty or null path is written as the literal string "null" rather than omitted;
            // the model name and version below follow the same rule.
            int nodePath = builder.createString(TextUtils.isEmpty(GnssConfig.cachePath) ? "null" : GnssConfig.cachePath);
            //status 状态表示，如果为空就传-1
            int vStatus = -1;
            if (status != null) {
                vStatus = com.amap.location.sdk.gnss2.schema.RecordEncoder.createStatusVector(builder, status);
            }
            int vSolution = -1;
            if (solution != null) {
                vSolution = com.amap.location.sdk.gnss2.schema.RecordEncoder.createSolutionVector(builder, solution);
            }
            int vModel = -1;
            if (features != null) {
                vModel = com.amap.location.sdk.gnss2.schema.RecordEncoder.createFeaturesVector(builder, features);
            }
            // The model name gets the configured version appended, for example the name plus
            // "_v2".
            int modelName = builder.createString(TextUtils.isEmpty(RtkModel.name) ? "null" : (RtkModel.name+"_"+GnssConfig.modelVersion));
            int version1 = builder.createString(TextUtils.isEmpty(version) ? "null" : version);
            int vRotation = writeSamples(builder, rotations);
            com.amap.location.sdk.gnss2.schema.RecordEncoder.startRecord(builder);
            com.amap.location.sdk.gnss2.schema.RecordEncoder.addSequence(builder, sequence);
            com.amap.location.sdk.gnss2.schema.RecordEncoder.addTime(builder, System.currentTimeMillis());
            com.amap.location.sdk.gnss2.schema.RecordEncoder.addResult(builder, result);
            com.amap.location.sdk.gnss2.schema.RecordEncoder.addSolutionValid(builder, solutionValid ? 1 : 0);
            com.amap.location.sdk.gnss2.schema.RecordEncoder.addMode(builder, GnssConfig.mode);
            com.amap.location.sdk.gnss2.schema.RecordEncoder.addModelName(builder, modelName);
            com.amap.location.sdk.gnss2.schema.RecordEncoder.addType(builder, type);
            com.amap.location.sdk.gnss2.schema.RecordEncoder.addVersion(builder, version1);
            com.amap.location.sdk.gnss2.schema.RecordEncoder.addDataCount(builder, GnssConfig.dataCount);
            com.amap.location.sdk.gnss2.schema.RecordEncoder.addNetworkCount(builder, GnssConfig.networkCount);
            com.amap.location.sdk.gnss2.schema.RecordEncoder.addMeasurementCount(builder, measurements != null ? measurements.size() : -1);
            com.amap.location.sdk.gnss2.schema.RecordEncoder.addSatCount(builder, satcount);
            com.amap.location.sdk.gnss2.schema.RecordEncoder.addState(builder, state);
            if (vStatus > 0) {
                com.amap.location.sdk.gnss2.schema.RecordEncoder.addStatus(builder, vStatus);
            }
            if (vSolution > 0) {
                com.amap.location.sdk.gnss2.schema.RecordEncoder.addSolution(builder, vSolution);
            }
            if (vModel > 0) {
                com.amap.location.sdk.gnss2.schema.RecordEncoder.addFeatures(builder, vModel);
            }
            if (detailLocation > 0) {
                com.amap.location.sdk.gnss2.schema.RecordEncoder.addLocation(builder, detailLocation);
            }
            if (loc > 0) {
                com.amap.location.sdk.gnss2.schema.RecordEncoder.addRefLocation(builder, loc);
            }
            if (detailMeasurements > 0) {
                com.amap.location.sdk.gnss2.schema.RecordEncoder.addMeasurements(builder, detailMeasurements);
            }
            if (detailClock > 0) {
                com.amap.location.sdk.gnss2.schema.RecordEncoder.addClock(builder, detailClock);
            }
            com.amap.location.sdk.gnss2.schema.RecordEncoder.addCachePath(builder, nodePath);
            if (vRotation > 0) {
                com.amap.location.sdk.gnss2.schema.RecordEncoder.addRotations(builder, vRotation);
            }
            builder.finish(com.amap.location.sdk.gnss2.schema.RecordEncoder.endRecord(builder));
            // The serialized bytes pass through ByteEncoder and then Base64 without line breaks. A
            // non-empty result is sent under report code 100212, while errors use 100225.
            String result1 = Base64.encodeToString(
                    com.amap.location.common.util.ByteEncoder.encode(
                            builder.sizedByteArray()), Base64.NO_WRAP);
            if (!TextUtils.isEmpty(result1)) {
                com.amap.location.sdk.runtime.report.ErrorReporter.report(100212,
                        result1.getBytes());
            }
        } catch (Exception e) {
            // Any error while building is reported here instead of propagating; this includes a
            // null sample list reaching writeSamples. The callback in process has already been
            // made by then.
            com.amap.location.sdk.runtime.report.ErrorReporter.report(100225,
                    ("gnss update error:" + Log.getStackTraceString(e)).getBytes());
        }
    }

    /**
     * Writes the reference location as time, type, latitude and longitude. A null location returns
     * -1, so the field is omitted.
     */
    private int writeLocation(FlatBufferBuilder builder, Location loc) {
        int result = -1;
        if (loc != null) {
            result = com.amap.location.sdk.gnss2.schema.LocationEncoder.createLocation(builder, loc.getTime(),
                    getLocType(loc), loc.getLatitude(), loc.getLongitude());
        }
        return result;
    }

    /**
     * Reads an int "locType" from the fix's extras. Missing extras, a missing key or any exception
     * give 0.
     */
    private int getLocType(Location loc) {
        int locType = 0;
        try {
            Bundle locExtra = loc.getExtras();
            if (locExtra != null) {
                locType = locExtra.getInt("locType", 0);
            }
        } catch (Exception ex) {
        }
        return locType;
    }

    /**
     * Writes the last fix with accuracy, speed, bearing and altitude, plus the separately supplied
     * time. A null fix returns -1.
     */
    private int writeLocationWithTime(FlatBufferBuilder builder, Location loc, long time) {
        int result = -1;
        if (loc != null) {
            result = com.amap.location.sdk.gnss2.schema.LocationExtEncoder.createLocation(builder, loc.getTime(),
                    loc.getLatitude(), loc.getLongitude(), loc.getAccuracy(), loc.getSpeed(),
                    loc.getBearing(), loc.getAltitude(), time);
        }
        return result;
    }

    /**
     * Each sample's values vector is created before its table, and all tables before the enclosing
     * vector. An empty list returns -1, so no rotations field is written; the second argument of
     * createSample is always 0.
     */
    private int writeSamples(FlatBufferBuilder builder, List<RotationSample> samples) {
        int sampleCount = samples.size();
        if (sampleCount == 0) {
            return -1;
        }
        int[] sampleOffsets = new int[sampleCount];
        for (int index = 0; index < sampleCount; ++index) {
            final int valuesOffset =
                    com.amap.location.sdk.gnss2.schema.SampleEncoder.createValuesVector(
                            builder, samples.get(index).values);
            final int sampleOffset =
                    com.amap.location.sdk.gnss2.schema.SampleEncoder.createSample(
                            builder, 0, samples.get(index).timestamp, valuesOffset);
            sampleOffsets[index] = sampleOffset;
        }

        return com.amap.location.sdk.gnss2.schema.RecordEncoder.createRotationsVector(builder, sampleOffsets);
    }

    /**
     * Null entries are dropped first so the offset array has no gaps. An empty or all-null
     * collection returns -1.
     */
    private int writeMeasurements(FlatBufferBuilder builder, Collection<GnssMeasurement> measurements) {
        int result = -1;
        if (Build.VERSION.SDK_INT < 26 || measurements == null) {
            return result;
        }
        Collection<GnssMeasurement> newMeasurements = new ArrayList<GnssMeasurement>();
        for (GnssMeasurement gnssMeasurement : measurements) {
            if (gnssMeasurement != null) {
                newMeasurements.add(gnssMeasurement);
            }
        }

        final int measurementCount = newMeasurements.size();
        if (measurementCount == 0) {
            return result;
        }

        int[] measurementOffsets = new int[measurementCount];
        for (int index = 0; index < measurementCount; ++index) {
            // The cast holds because newMeasurements was created as an ArrayList just above.
            GnssMeasurement gnssMeasurement = ((ArrayList<GnssMeasurement>) newMeasurements).get(index);
            // Code type is read only from API 29 and only when present; otherwise the string
            // "null" is stored. The string is built before createMeasurement opens its table.
            final int codeTypeOffset =
                    builder.createString(
                            Build.VERSION.SDK_INT >= 29 && gnssMeasurement.hasCodeType()
                                    ? gnssMeasurement.getCodeType()
                                    : "null");
            // Optional fields the device does not report are stored as -9999 in that field's type,
            // so an absent value is distinguishable from 0.
            final int measurementOffset =
                    com.amap.location.sdk.gnss2.schema.MeasurementEncoder.createMeasurement(
                            builder,
                            gnssMeasurement.describeContents(),
                            gnssMeasurement.getAccumulatedDeltaRangeMeters(),
                            gnssMeasurement.getAccumulatedDeltaRangeState(),
                            gnssMeasurement.getAccumulatedDeltaRangeUncertaintyMeters(),
                            gnssMeasurement.hasAutomaticGainControlLevelDb()
                                    ? gnssMeasurement.getAutomaticGainControlLevelDb()
                                    : -9999.0,
                            gnssMeasurement.hasCarrierCycles() ? gnssMeasurement.getCarrierCycles() : -9999L,
                            gnssMeasurement.hasCarrierFrequencyHz()
                                    ? gnssMeasurement.getCarrierFrequencyHz()
                                    : -9999.0f,
                            gnssMeasurement.hasCarrierPhase() ? gnssMeasurement.getCarrierPhase() : -9999.0,
                            (gnssMeasurement.hasCarrierPhaseUncertainty()
                                    ? gnssMeasurement.getCarrierPhaseUncertainty()
                                    : -9999),
                            gnssMeasurement.getCn0DbHz(),
                            codeTypeOffset,
                            gnssMeasurement.getConstellationType(),
                            gnssMeasurement.getMultipathIndicator(),
                            gnssMeasurement.getPseudorangeRateMetersPerSecond(),
                            gnssMeasurement.getPseudorangeRateUncertaintyMetersPerSecond(),
                            gnssMeasurement.getReceivedSvTimeNanos(),
                            gnssMeasurement.getReceivedSvTimeUncertaintyNanos(),
                            gnssMeasurement.hasSnrInDb() ? gnssMeasurement.getSnrInDb() : -9999,
                            gnssMeasurement.getState(),
                            gnssMeasurement.getSvid(),
                            gnssMeasurement.getTimeOffsetNanos());

            measurementOffsets[index] = measurementOffset;
        }

        return com.amap.location.sdk.gnss2.schema.RecordEncoder.createMeasurementsVector(builder, measurementOffsets);
    }

    /**
     * Returns -1 below API 26 or for a null clock. Optional clock fields missing on the device are
     * written as -9999.
     */
    private int writeClock(FlatBufferBuilder builder, GnssClock gnssClock) {
        int result = -1;
        if (Build.VERSION.SDK_INT < 26 || gnssClock == null) {
            return result;
        }
        return com.amap.location.sdk.gnss2.schema.ClockEncoder.createClock(
                builder,
                gnssClock.describeContents(),
                gnssClock.hasBiasNanos() ? gnssClock.getBiasNanos() : -9999,
                gnssClock.hasBiasUncertaintyNanos() ? gnssClock.getBiasUncertaintyNanos() : -9999,
                gnssClock.hasDriftNanosPerSecond()
                        ? gnssClock.getDriftNanosPerSecond()
                        : -9999,
                gnssClock.hasDriftUncertaintyNanosPerSecond()
                        ? gnssClock.getDriftUncertaintyNanosPerSecond()
                        : -9999,
                gnssClock.hasFullBiasNanos() ? gnssClock.getFullBiasNanos() : -9999L,
                gnssClock.getHardwareClockDiscontinuityCount(),
                gnssClock.hasLeapSecond() ? gnssClock.getLeapSecond() : -9999,
                gnssClock.getTimeNanos(),
                gnssClock.hasTimeUncertaintyNanos() ? gnssClock.getTimeUncertaintyNanos() : -9999);
    }

}
