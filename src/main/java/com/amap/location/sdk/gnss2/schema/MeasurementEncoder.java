package com.amap.location.sdk.gnss2.schema;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBuffers table of a GnssMeasurement; -9999 marks a value the measurement lacks.
 */
public final class MeasurementEncoder {

    public static int createMeasurement(FlatBufferBuilder builder, int contents, double accumulatedDeltaRangeMeters, int accumulatedDeltaRangeState, double accumulatedDeltaRangeUncertaintyMeters, double automaticGainControlLevelDb, long carrierCycles, float carrierFrequencyHz, double carrierPhase, double carrierPhaseUncertainty, double cn0DbHz, int codeType, int constellationType, int multipathIndicator, double pseudorangeRateMetersPerSecond, double pseudorangeRateUncertaintyMetersPerSecond, long receivedSvTimeNanos, long receivedSvTimeUncertaintyNanos, double snrInDb, int state, int svid, double timeOffsetNanos) {
        builder.startTable(21);
        builder.addDouble(1, accumulatedDeltaRangeMeters, 0.0);
        builder.addDouble(3, accumulatedDeltaRangeUncertaintyMeters, 0.0);
        builder.addDouble(4, automaticGainControlLevelDb, 0.0);
        builder.addLong(5, carrierCycles, 0L);
        builder.addDouble(7, carrierPhase, 0.0);
        builder.addDouble(8, carrierPhaseUncertainty, 0.0);
        builder.addDouble(9, cn0DbHz, 0.0);
        builder.addDouble(13, pseudorangeRateMetersPerSecond, 0.0);
        builder.addDouble(14, pseudorangeRateUncertaintyMetersPerSecond, 0.0);
        builder.addLong(15, receivedSvTimeNanos, 0L);
        builder.addLong(16, receivedSvTimeUncertaintyNanos, 0L);
        builder.addDouble(17, snrInDb, 0.0);
        builder.addDouble(20, timeOffsetNanos, 0.0);
        builder.addInt(0, contents, 0);
        builder.addInt(2, accumulatedDeltaRangeState, 0);
        builder.addFloat(6, carrierFrequencyHz, 0f);
        if (codeType > 0) {
            builder.addOffset(10, codeType, 0);
        }
        builder.addInt(11, constellationType, 0);
        builder.addInt(12, multipathIndicator, 0);
        builder.addInt(18, state, 0);
        builder.addInt(19, svid, 0);
        return builder.endTable();
    }
}
