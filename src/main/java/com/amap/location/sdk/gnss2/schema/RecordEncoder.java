package com.amap.location.sdk.gnss2.schema;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBuffers table of one run of the GNSS filter: its inputs, features and result.
 */
public final class RecordEncoder {

    public static int createStatusVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addInt(data[i]);
        }
        return builder.endVector();
    }

    public static int createSolutionVector(FlatBufferBuilder builder, double[] data) {
        builder.startVector(8, data.length, 8);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addDouble(data[i]);
        }
        return builder.endVector();
    }

    public static int createFeaturesVector(FlatBufferBuilder builder, double[] data) {
        builder.startVector(8, data.length, 8);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addDouble(data[i]);
        }
        return builder.endVector();
    }

    public static int createRotationsVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addOffset(data[i]);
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

    public static void startRecord(FlatBufferBuilder builder) {
        builder.startTable(22);
    }

    public static void addSequence(FlatBufferBuilder builder, int sequence) {
        builder.addInt(0, sequence, 0);
    }

    public static void addTime(FlatBufferBuilder builder, long time) {
        builder.addLong(1, time, 0L);
    }

    public static void addResult(FlatBufferBuilder builder, int result) {
        builder.addInt(2, result, 0);
    }

    public static void addSolutionValid(FlatBufferBuilder builder, int solutionValid) {
        builder.addInt(3, solutionValid, 0);
    }

    public static void addMode(FlatBufferBuilder builder, int mode) {
        builder.addInt(4, mode, 0);
    }

    public static void addModelName(FlatBufferBuilder builder, int modelName) {
        builder.addOffset(5, modelName, 0);
    }

    public static void addType(FlatBufferBuilder builder, int type) {
        builder.addInt(6, type, 0);
    }

    public static void addVersion(FlatBufferBuilder builder, int version) {
        builder.addOffset(7, version, 0);
    }

    public static void addDataCount(FlatBufferBuilder builder, int dataCount) {
        builder.addInt(8, dataCount, 0);
    }

    public static void addNetworkCount(FlatBufferBuilder builder, int networkCount) {
        builder.addInt(9, networkCount, 0);
    }

    public static void addMeasurementCount(FlatBufferBuilder builder, int measurementCount) {
        builder.addInt(10, measurementCount, 0);
    }

    public static void addSatCount(FlatBufferBuilder builder, int satCount) {
        builder.addInt(11, satCount, 0);
    }

    public static void addState(FlatBufferBuilder builder, int state) {
        builder.addInt(12, state, 0);
    }

    public static void addStatus(FlatBufferBuilder builder, int status) {
        builder.addOffset(13, status, 0);
    }

    public static void addSolution(FlatBufferBuilder builder, int solution) {
        builder.addOffset(14, solution, 0);
    }

    public static void addFeatures(FlatBufferBuilder builder, int features) {
        builder.addOffset(15, features, 0);
    }

    public static void addLocation(FlatBufferBuilder builder, int location) {
        builder.addOffset(16, location, 0);
    }

    public static void addRefLocation(FlatBufferBuilder builder, int refLocation) {
        builder.addOffset(17, refLocation, 0);
    }

    public static void addMeasurements(FlatBufferBuilder builder, int measurements) {
        builder.addOffset(18, measurements, 0);
    }

    public static void addClock(FlatBufferBuilder builder, int clock) {
        builder.addOffset(19, clock, 0);
    }

    public static void addCachePath(FlatBufferBuilder builder, int cachePath) {
        builder.addOffset(20, cachePath, 0);
    }

    public static void addRotations(FlatBufferBuilder builder, int rotations) {
        builder.addOffset(21, rotations, 0);
    }

    public static int endRecord(FlatBufferBuilder builder) {
        return builder.endTable();
    }
}
