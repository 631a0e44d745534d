package com.amap.location.collection.model.fb;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * FlatBuffers table of one collected record: the fix, its cells and its access points.
 */
public final class LocationRequest {

    public static void startLocationRequest(FlatBufferBuilder builder) {
        builder.startTable(3);
    }

    public static void addBaseInfo(FlatBufferBuilder builder, int baseInfo) {
        builder.addOffset(0, baseInfo, 0);
    }

    public static void addCellRequest(FlatBufferBuilder builder, int cellRequest) {
        builder.addOffset(1, cellRequest, 0);
    }

    public static void addWifiRequest(FlatBufferBuilder builder, int wifiRequest) {
        builder.addOffset(2, wifiRequest, 0);
    }

    public static int endLocationRequest(FlatBufferBuilder builder) {
        return builder.endTable();
    }
}
