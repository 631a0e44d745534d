package com.amap.location.sdk.gnss2.schema;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBuffers table of a GnssClock; -9999 marks a value the clock lacks.
 */
public final class ClockEncoder {

    public static int createClock(FlatBufferBuilder builder, int contents, double biasNanos, double biasUncertaintyNanos, double driftNanosPerSecond, double driftUncertaintyNanosPerSecond, long fullBiasNanos, int hardwareClockDiscontinuityCount, int leapSecond, long timeNanos, double timeUncertaintyNanos) {
        builder.startTable(10);
        builder.addDouble(1, biasNanos, 0.0);
        builder.addDouble(2, biasUncertaintyNanos, 0.0);
        builder.addDouble(3, driftNanosPerSecond, 0.0);
        builder.addDouble(4, driftUncertaintyNanosPerSecond, 0.0);
        builder.addLong(5, fullBiasNanos, 0L);
        builder.addLong(8, timeNanos, 0L);
        builder.addDouble(9, timeUncertaintyNanos, 0.0);
        builder.addInt(0, contents, 0);
        builder.addInt(6, hardwareClockDiscontinuityCount, 0);
        builder.addInt(7, leapSecond, 0);
        return builder.endTable();
    }
}
