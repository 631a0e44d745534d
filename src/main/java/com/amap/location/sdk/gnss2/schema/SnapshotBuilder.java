package com.amap.location.sdk.gnss2.schema;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBuffers table of one GNSS snapshot: the raw measurements and clock with the fixes and solver state around them.
 */
public final class SnapshotBuilder {

    public static int createStatusCodesVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addInt(data[i]);
        }
        return builder.endVector();
    }

    public static int createMeasurementsVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addOffset(data[i]);
        }
        return builder.endVector();
    }

    public static void startSnapshot(FlatBufferBuilder builder) {
        builder.startTable(16);
    }

    public static void addTimestamp(FlatBufferBuilder builder, long timestamp) {
        builder.addLong(0, timestamp, 0L);
    }

    public static void addAlgoType(FlatBufferBuilder builder, byte algoType) {
        builder.addByte(1, algoType, 0);
    }

    public static void addLocation(FlatBufferBuilder builder, int location) {
        builder.addOffset(2, location, 0);
    }

    public static void addFallbackLocation(FlatBufferBuilder builder, int fallbackLocation) {
        builder.addOffset(3, fallbackLocation, 0);
    }

    public static void addMeasCount(FlatBufferBuilder builder, short measCount) {
        builder.addShort(4, measCount, 0);
    }

    public static void addUsedSats(FlatBufferBuilder builder, short usedSats) {
        builder.addShort(5, usedSats, 0);
    }

    public static void addSatCount(FlatBufferBuilder builder, short satCount) {
        builder.addShort(6, satCount, 0);
    }

    public static void addMeasurements(FlatBufferBuilder builder, int measurements) {
        builder.addOffset(7, measurements, 0);
    }

    public static void addClock(FlatBufferBuilder builder, int clock) {
        builder.addOffset(8, clock, 0);
    }

    public static void addConfig(FlatBufferBuilder builder, int config) {
        builder.addOffset(9, config, 0);
    }

    public static void addSolverType(FlatBufferBuilder builder, byte solverType) {
        builder.addByte(10, solverType, 0);
    }

    public static void addSolution(FlatBufferBuilder builder, int solution) {
        builder.addOffset(11, solution, 0);
    }

    public static void addRefLocation(FlatBufferBuilder builder, int refLocation) {
        builder.addOffset(12, refLocation, 0);
    }

    public static void addDualFreq(FlatBufferBuilder builder, byte dualFreq) {
        builder.addByte(13, dualFreq, 0);
    }

    public static void addNaviInfo(FlatBufferBuilder builder, int naviInfo) {
        builder.addOffset(14, naviInfo, 0);
    }

    public static void addDeadline(FlatBufferBuilder builder, long deadline) {
        builder.addLong(15, deadline, 0L);
    }

    public static int endSnapshot(FlatBufferBuilder builder) {
        return builder.endTable();
    }
}
